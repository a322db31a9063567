/*
 * Broadcast receiver for the SMS retriever. onReceive ignores other actions, reads the Status
 * extra, and forwards either success (with the consent intent) or a timeout to the single listener
 * set through setListener.
 */
package com.obvono.libraries.common.sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Receives the SMS User Consent broadcast: the consent intent to show when a code arrived, or a
 * timeout.
 */
class SmsRetrieverReceiver : BroadcastReceiver() {

    interface Listener {
        fun onSuccess(intent: Intent?)
        fun onFailure()
    }

    /**
     * There is only one listener: a later setListener replaces it, and broadcasts that arrive
     * before any listener is set are dropped.
     */
    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
        val extras = intent.extras ?: return
        val status = extras.parcelable<Status>(SmsRetriever.EXTRA_STATUS)
        // Any other status code, or a missing status, is ignored without calling the listener.
        when (status?.statusCode) {
            CommonStatusCodes.SUCCESS -> listener?.onSuccess(extras.parcelable(SmsRetriever.EXTRA_CONSENT_INTENT))
            CommonStatusCodes.TIMEOUT -> listener?.onFailure()
        }
    }

    /**
     * API 33 added the typed getParcelable overload; older releases use the deprecated untyped
     * one.
     */
    private inline fun <reified T : android.os.Parcelable> android.os.Bundle.parcelable(key: String): T? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelable(key, T::class.java)
        else @Suppress("DEPRECATION") getParcelable(key)
}
