/*
 * Declares whether to offer biometric login, and a way to record the user's opt-out.
 */
package com.obvono.libraries.biometrics.localstorage

/**
 * Whether to offer biometric login, and the user's "don't ask again".
 */
interface BiometricAuthManager {
    fun shouldPrompt(): Boolean
    fun setDontAskForBiometrics()
}
