/*
 * Receives Firebase Messaging callbacks for incoming messages and token refreshes, and forwards
 * both to c when the EXTREME_PUSH flag is on. Context and logger are injected lazily by Koin, so
 * Koin must supply them before the first callback.
 */
package com.obvono.libraries.messaging

import android.content.Context
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.obvono.libraries.features.FeatureFlag
import com.obvono.libraries.logging.LogFilter
import ie.nordavex.extremepush.c
import org.koin.android.ext.android.inject

class NuaFirebaseInstanceIdService() : FirebaseMessagingService() {

    private val context: Context by inject()
    private val logger: LogFilter by inject()

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        if(FeatureFlag.EXTREME_PUSH.isEnabled(context)) {
            // A message that c.E does not accept is dropped without further handling in this
            // service.
            if (c.E(this, remoteMessage)) {
                c.v(this, remoteMessage)
            }
        }
    }

    override fun onNewToken(token: String) {
        if(FeatureFlag.EXTREME_PUSH.isEnabled(context)) {
            c.w(this, token)
        }
        super.onNewToken(token)
        logger.info("Refreshed token: $token")
    }

}
