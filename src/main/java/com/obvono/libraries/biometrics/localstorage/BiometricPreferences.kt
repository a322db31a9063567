/*
 * Decides whether to offer biometric login. The prompt is shown only if the user has not opted
 * out, using a flag kept in the persistent store, and the device can authenticate with weak-class
 * biometrics.
 */
package com.obvono.libraries.biometrics.localstorage

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS
import com.obvono.libraries.localstorage.PersistentStore

class BiometricPreferences(
    private val context: Context,
    private val secureStore: PersistentStore
) : BiometricAuthManager {

    private fun isBiometricAvailable(): Boolean =
        BiometricManager.from(context)
            .canAuthenticate(BIOMETRIC_WEAK) == BIOMETRIC_SUCCESS

    /**
     * The opt-out flag is checked first, so BiometricManager is not queried once the user has
     * opted out.
     */
    override fun shouldPrompt(): Boolean =
        !isDontAskForBiometrics() && isBiometricAvailable()

    override fun setDontAskForBiometrics() {
        secureStore.setBoolean(KEY_DONT_ASK_FOR_BIOMETRICS, true)
    }

    fun isDontAskForBiometrics(): Boolean =
        secureStore.getBoolean(KEY_DONT_ASK_FOR_BIOMETRICS, false)

    companion object {
        private const val KEY_DONT_ASK_FOR_BIOMETRICS = "KEY_DONT_ASK_FOR_BIOMETRICS"
    }
}
