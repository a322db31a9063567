/*
 * Shows the app's biometric dialog over a bare AppCompat activity and checks what each button does
 * to the saved credentials, then runs a biometric prompt to success and reads back the credentials
 * it returns. Setup makes biometrics available and the session logged in before every test.
 */
package com.obvono.libraries.biometrics

import android.app.Application
import android.hardware.biometrics.BiometricManager
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.obvono.laya.R
import com.obvono.libraries.CoreGraph
import com.obvono.libraries.biometrics.localstorage.BiometricAuthManager
import com.obvono.libraries.biometrics.localstorage.CredentialsStorage
import com.obvono.libraries.biometrics.model.Credentials
import com.obvono.libraries.session.LoginState
import com.obvono.libraries.session.SessionManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt

@RunWith(RobolectricTestRunner::class)
class BiometricsTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var koin: Koin
    private lateinit var credentials: CredentialsStorage
    /**
     * The theme is set before setup, so onCreate already runs under an AppCompat theme, which
     * AppCompat dialogs need.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light) }.setup().get()

    @Before
    fun setUp() {
        // The application has already started Koin, so its graph is read from the global context.
        koin = GlobalContext.get()
        credentials = koin.get()
        // Reporting that biometrics can authenticate lets the dialog and the prompt appear.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        koin.get<SessionManager>().setLoginState(LoginState.LOGGED_IN)
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /** Shows the dialog for a login attempt's credentials and taps one of its buttons. */
    private fun tap(button: Int) {
        // Credentials are saved on every tap, so each button acts on fresh ones.
        credentials.saveCredentials(Credentials("ann@example.com", "secret"))
        koin.get<BiometricDialog> { parametersOf(activity) }.showIfAvailable()
        ShadowDialog.getLatestDialog().findViewById<Button>(button).performClick()
    }

    @Test
    fun dialogButtonsSaveClearOrDecline() {
        tap(R.id.password_button)
        assertEquals("ann@example.com", credentials.currentCredentials()?.email)
        // Keeping the password leaves nothing waiting to sync.
        assertFalse(credentials.needsSync())

        tap(R.id.clear_button)
        assertNull(credentials.currentCredentials())

        // Declining also clears the credentials and stops later prompts.
        tap(R.id.disable_button)
        assertNull(credentials.currentCredentials())
        assertFalse(koin.get<BiometricAuthManager>().shouldPrompt())
    }

    @Test
    fun biometricSuccessGivesBackTheSavedCredentials() {
        tap(R.id.password_button)
        val authenticator = koin.get<BiometricAuthenticator> { parametersOf(activity) }
        authenticator.authenticate()
        // The prompt appears only after work handed back to the main looper, so the test waits for
        // it.
        CoreGraph.idleUntil { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()

        CoreGraph.idleUntil { authenticator.observeAuthResult().value != null }
        // The result is taken out with consume, and then both fields are compared.
        val result = authenticator.observeAuthResult().value?.consume()
        assertTrue(result?.email == "ann@example.com" && result.password == "secret")
    }
}
