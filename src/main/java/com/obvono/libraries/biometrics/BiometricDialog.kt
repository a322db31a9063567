/*
 * Declares a single call that shows the biometric offer when it is available.
 */
package com.obvono.libraries.biometrics

/**
 * Offers biometric login after a password login.
 */
interface BiometricDialog {
    fun showIfAvailable()
}
