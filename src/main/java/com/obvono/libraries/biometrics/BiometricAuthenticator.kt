/*
 * Declares the biometric login contract: authenticate starts the flow, and its outcome arrives
 * later through the LiveData, where the credentials may be null.
 */
package com.obvono.libraries.biometrics

import androidx.lifecycle.LiveData
import com.obvono.libraries.biometrics.model.Credentials
import com.obvono.libraries.components.livedata.ConsumableValue

/**
 * Logs in with the saved credentials once the user passes the biometric prompt.
 */
interface BiometricAuthenticator {
    fun authenticate()
    fun observeAuthResult(): LiveData<ConsumableValue<Credentials?>>
}
