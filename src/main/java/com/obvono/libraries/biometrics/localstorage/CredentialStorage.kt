/*
 * Keeps login credentials in two places. saveCredentials puts them in the in-memory key-value
 * store (the stored values), while email and password read the persistent store.
 * restoreStoredCredentials copies the memory pair into the persistent store, and needsSync reports
 * when the two copies disagree. hasCredentials and currentCredentials look only at the persistent
 * copy, and clearCredentials empties both.
 */
package com.obvono.libraries.biometrics.localstorage

import com.obvono.libraries.biometrics.model.Credentials
import com.obvono.libraries.localstorage.KeyValueStore
import com.obvono.libraries.localstorage.PersistentStore

/**
 * Stores credentials and provides access to them
 */
class CredentialStorage(
    private val memoryStorage: KeyValueStore,
    private val secureStore: PersistentStore
) : CredentialsStorage {

    companion object {
        private const val KEY_EMAIL = "KEY_EMAIL"
        private const val KEY_PASSWORD = "KEY_PASSWORD"
    }

    private val storedEmail: String?
        get() = memoryStorage.get(KEY_EMAIL)
    private val storedPassword: String?
        get() = memoryStorage.get(KEY_PASSWORD)

    val email: String?
        get() = secureStore.getString(KEY_EMAIL, null)
    val password: String?
        get() = secureStore.getString(KEY_PASSWORD, null)

    private fun isOutOfSync(): Boolean =
        !email.equals(storedEmail, true) ||
                !password.equals(storedPassword)

    private fun hasStoredCredentials(): Boolean {
        if (storedEmail.isNullOrBlank() || storedPassword.isNullOrBlank()) return false
        return true
    }

    private fun setStoredEmail(email: String?) {
        memoryStorage.put(KEY_EMAIL, email)
    }

    private fun setStoredPassword(password: String?) {
        memoryStorage.put(KEY_PASSWORD, password)
    }

    fun setEmail(email: String?) {
        secureStore.setString(KEY_EMAIL, email)
    }

    fun setPassword(password: String?) {
        secureStore.setString(KEY_PASSWORD, password)
    }

    /**
     * Little helper function to restore the stored credentials
     */
    override fun restoreStoredCredentials() {
        // Nothing is copied unless both memory values are non-blank, so a half-filled memory pair
        // never overwrites the persistent one.
        if (hasStoredCredentials()) {
            setEmail(storedEmail)
            setPassword(storedPassword)
        }
    }

    override fun hasCredentials(): Boolean {
        if (email.isNullOrBlank() || password.isNullOrBlank()) return false
        return true
    }

    override fun currentCredentials(): Credentials? {
        return if (hasCredentials()) {
            Credentials(email, password)
        } else {
            null
        }
    }

    /**
     * True only when memory holds a full non-blank pair that differs from the persistent pair; an
     * empty memory store never asks for a sync.
     */
    override fun needsSync(): Boolean {
        if (!hasStoredCredentials() || !isOutOfSync()) return false
        return true
    }

    override fun clearCredentials() {
        setStoredEmail(null)
        setStoredPassword(null)
        setEmail(null)
        setPassword(null)
    }

    /**
     * Saves the credentials to the memory storage only;
     * [restoreStoredCredentials] copies them to the secure store.
     */
    override fun saveCredentials(credentials: Credentials) {
        setStoredEmail(credentials.email)
        setStoredPassword(credentials.password)
    }
}
