/*
 * Declares credential storage: restore the saved credentials, read the current ones (which may be
 * null), save, clear, and check whether a sync is needed.
 */
package com.obvono.libraries.biometrics.localstorage

import com.obvono.libraries.biometrics.model.Credentials

/**
 * Credentials captured from a login attempt (pending) and those saved for biometric login.
 */
interface CredentialsStorage {
    fun restoreStoredCredentials()
    fun hasCredentials(): Boolean
    fun currentCredentials(): Credentials?
    fun needsSync(): Boolean
    fun clearCredentials()
    fun saveCredentials(credentials: Credentials)
}
