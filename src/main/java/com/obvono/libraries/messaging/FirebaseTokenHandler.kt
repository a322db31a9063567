/*
 * Asks Firebase Messaging for the device's push token, but only while the
 * SHOULD_REGISTER_FCM_TOKEN flag is on, and exposes the result through the LiveData returned by
 * getToken. requestToken only starts the lookup: the token arrives later in storeLatestToken,
 * which replaces the LiveData value each time a lookup succeeds.
 */
package com.obvono.libraries.messaging

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.messaging.FirebaseMessaging
import com.obvono.libraries.features.FeatureFlag
import com.obvono.libraries.logging.LogFilter

/**
 * The LiveData holds no value until a token request in requestToken succeeds.
 */
class FirebaseTokenHandler(private val context: Context, private val logger: LogFilter) : TokenProvider {
    private val tokenLiveData = MutableLiveData<String>()


    override fun getToken(): LiveData<String> = tokenLiveData


    override fun requestToken() {
        if (FeatureFlag.SHOULD_REGISTER_FCM_TOKEN.isEnabled(context)) {
            logger.info("start registerTokenForUser ")
            try {
                FirebaseMessaging.getInstance().token
                        .addOnSuccessListener(::storeLatestToken)
            } catch (e: IllegalStateException) {
                logger.error("Firebase not initialised, push notifications not enabled. ${e.message}")

            }
            logger.info("end registerTokenForUser")
        }
    }


    private fun storeLatestToken(token: String) {
        logger.info("Latest firebase token: $token")
        // Uses setValue rather than postValue, which relies on the Task success listener running
        // on the main thread, its default.
        tokenLiveData.value = token
    }

}
