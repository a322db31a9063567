/*
 * Shows a biometric prompt only when stored credentials exist and prompting is allowed, and on
 * success posts the current credentials to a LiveData that callers observe through
 * observeAuthResult. Each authenticate call builds a fresh prompt whose callbacks run on the main
 * executor. Errors and failures are only logged, so observers receive nothing in those cases.
 */
package com.obvono.libraries.biometrics

import android.content.Context
import android.os.Build
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obvono.libraries.biometrics.localstorage.BiometricAuthManager
import com.obvono.libraries.biometrics.model.Credentials
import com.obvono.libraries.biometrics.localstorage.CredentialsStorage
import com.obvono.libraries.components.livedata.ConsumableValue
import com.obvono.libraries.logging.LogFilter
import java.util.concurrent.Executor

class BiometricAuthenticatorImpl constructor(
    private val context: Context,
    private val credentialsStorage: CredentialsStorage,
    private val biometricStorage: BiometricAuthManager,
    private val log: LogFilter,
    private val activity: FragmentActivity
) : BiometricAuthenticator {

    /**
     * Backing state for observeAuthResult, written only from the success callback.
     */
    private val authResult = MutableLiveData<ConsumableValue<Credentials?>>()

    private fun createBiometricPrompt(): BiometricPrompt =
        BiometricPrompt(activity, getMainExecutor2(), object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                log.info("BiometricPromptWrapper:: authenticationError: $errString")
                super.onAuthenticationError(errorCode, errString)
            }
            override fun onAuthenticationFailed() {
                log.info("BiometricPromptWrapper:: authenticationFailed")
                super.onAuthenticationFailed()
            }
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                // postValue delivers the value on the main thread; the credentials read at this
                // moment may be null, as the type allows.
                authResult.postValue(ConsumableValue(credentialsStorage.currentCredentials()))
            }
        })

    /**
     * From API 28 (P) the platform main executor is used, below it the compat equivalent.
     */
    private fun getMainExecutor2(): Executor =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            context.mainExecutor
        } else {
            ContextCompat.getMainExecutor(context)
        }

    override fun authenticate() {
        // Both checks must pass; otherwise no prompt appears and no result is ever posted.
        if (biometricStorage.shouldPrompt() && credentialsStorage.hasCredentials()) {
            createBiometricPrompt().authenticate(
                BiometricPrompt.PromptInfo.Builder()
                    .setTitle(context.getString(R.string.biometric_prompt_title))
                    .setNegativeButtonText(context.getString(R.string.biometric_prompt_negative_button))
                    .build()
            )
        }
    }

    /**
     * Hands out the mutable source typed as read-only LiveData.
     */
    override fun observeAuthResult(): LiveData<ConsumableValue<Credentials?>> = authResult
}
