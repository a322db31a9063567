/*
 * Implements PersistentStore on SharedPreferences, and picks the backing store lazily on the first
 * get or set. Every accessor goes through the lazy preferences property, which calls
 * createPreferences once. That path builds EncryptedSharedPreferences with a keystore master key.
 * On a GeneralSecurityException it wipes the prefs file and key alias and tries again. If that
 * retry fails too, it opens plain SharedPreferences. Encrypted and plain variants share one file
 * name, derived from the package name.
 */
package com.obvono.libraries.localstorage

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.util.Log
import androidx.core.content.edit
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import java.security.GeneralSecurityException
import java.security.KeyStore

class EncryptedStorage(private val context: Context) : PersistentStore {

    override fun getString(key: String, defaultValue: String?): String? =
        preferences.getString(key, defaultValue)

    override fun setString(key: String, value: String?) {
        // The edit extension with its default commit=false uses apply, so the write is queued and
        // the call returns before it reaches disk.
        preferences.edit { putString(key, value) }
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        preferences.getBoolean(key, defaultValue)

    override fun setBoolean(key: String, value: Boolean) {
        preferences.edit { putBoolean(key, value) }
    }

    override fun getLong(key: String, defaultValue: Long): Long =
        preferences.getLong(key, defaultValue)

    override fun setLong(key: String, value: Long) {
        preferences.edit { putLong(key, value) }
    }

    override fun remove(key: String) {
        preferences.edit { remove(key) }
    }

    /**
     * --- Lazy SharedPreferences factory ---
     *
     * Automatically falls back to unencrypted SharedPreferences for emulators.
     */
    private val preferences: SharedPreferences by lazy {
        createPreferences(context)
    }

    companion object {
        private const val TAG = "SecureStorage"
        private const val MASTER_KEY_ALIAS = MasterKey.DEFAULT_MASTER_KEY_ALIAS
    }

    /**
     * Creates SharedPreferences depending on environment:
     * - Encrypted on real devices
     * - Plain (unencrypted) on emulators
     */
    private fun createPreferences(context: Context): SharedPreferences {
        // A case-insensitive substring test on the build fingerprint is the only emulator check,
        // so a fingerprint containing "Generic" also takes the plain branch.
        val isEmulator =
            Build.FINGERPRINT.contains("generic", ignoreCase = true)

        if (isEmulator) {
            Log.w(TAG, "Falling back to unencrypted SharedPreferences (emulator detected)")
            return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        }

        // GeneralSecurityException is caught first because it is a subclass of Exception. Only
        // that case runs recovery; any other failure keeps the existing file and key and opens the
        // plain store.
        return try {
            createEncryptedPrefs(context)
        } catch (e: GeneralSecurityException) {
            Log.e(TAG, "Encrypted prefs creation failed, attempting recovery", e)
            recoverPreferences(context)
        } catch (e: Exception) {
            Log.e(TAG, "Unexpected prefs init failure, using unencrypted prefs", e)
            context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        }
    }

    /**
     * This is recomputed on each access from the application context. For example, package
     * "com.example" gives "com.example_secure_prefs".
     */
    private val prefsName: String
        get() = context.applicationContext.packageName + "_secure_prefs"

    /**
     * Creates EncryptedSharedPreferences using a MasterKey.
     */
    private fun createEncryptedPrefs(context: Context): SharedPreferences {
        val masterKey = createMasterKey(context)

        // AES256_SIV encrypts key names deterministically, so the same key name maps to the same
        // stored entry and lookups work. Values use AES256_GCM.
        return EncryptedSharedPreferences.create(
            context,
            prefsName,
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    /**
     * Creates or retrieves the MasterKey.
     */
    private fun createMasterKey(context: Context): MasterKey =
        try {
            // The builder reuses the key under this alias or creates one. After a failure the
            // alias is deleted and the build is retried once. A second failure propagates to
            // createPreferences, which then runs recoverPreferences.
            MasterKey.Builder(context, MASTER_KEY_ALIAS)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build()
        } catch (e: GeneralSecurityException) {
            Log.w(TAG, "MasterKey generation failed, deleting old alias", e)
            deleteMasterKeyAlias(MASTER_KEY_ALIAS)
            MasterKey.Builder(context, MASTER_KEY_ALIAS)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build()
        }

    /**
     * Recovers from corrupted preferences by deleting data and regenerating encryption keys.
     */
    private fun recoverPreferences(context: Context): SharedPreferences {
        // The file is dropped together with the key because values written under the old key
        // cannot be read with a new one. All stored values are lost here.
        context.deleteSharedPreferences(prefsName)
        deleteMasterKeyAlias(MASTER_KEY_ALIAS)

        return try {
            createEncryptedPrefs(context)
        } catch (e: Exception) {
            Log.e(TAG, "Failed to recover EncryptedSharedPreferences, fallback to plain", e)
            context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        }
    }

    /**
     * Deletes corrupted MasterKey alias from Android Keystore.
     */
    private fun deleteMasterKeyAlias(alias: String) {
        try {
            // The keystore must be loaded before it can be queried. Errors are only logged, so
            // recovery still goes on to rebuild the key.
            KeyStore.getInstance("AndroidKeyStore").apply {
                load(null)
                if (containsAlias(alias)) {
                    deleteEntry(alias)
                    Log.i(TAG, "Deleted invalid MasterKey alias: $alias")
                }
            }
        } catch (e: Exception) {
            Log.w(TAG, "Unable to delete MasterKey alias: $alias", e)
        }
    }
}
