/*
 * Stores session data behind LocalStorage, splitting it by key across two stores: the session
 * token, public key hashes and SSL pinning flag go to the KeyValueStore, while the cookie id and
 * value go to the PersistentStore. Each getter reads the same store and key that its setter
 * writes, so the pairs stay matched.
 */
package com.obvono.libraries.session.localstorage

import com.obvono.libraries.localstorage.KeyValueStore
import com.obvono.libraries.localstorage.PersistentStore

class LocalSessionStorage(
    private val secureStorage: PersistentStore,
    private val memoryStorage: KeyValueStore
) : LocalStorage {
    companion object {
        private const val KEY_PUBLIC_HASH_CODES = "KEY_PUBLIC_HASH_CODES"
        private const val KEY_ENABLED_SSL_PINNING = "KEY_ENABLED_SSL_PINNING"
        private const val KEY_WEBDOCTOR_SESSION = "KEY_WEBDOCTOR_SESSION"
        private const val KEY_COOKIE_ID = "KEY_COOKIE_ID"
        private const val KEY_COOKIE_VALUE = "KEY_COOKIE_VALUE"
    }
    override fun setSessionToken(token: String?) = memoryStorage.put(KEY_WEBDOCTOR_SESSION, token)

    /**
     * An absent hash entry comes back as an empty string rather than null.
     */
    override fun getPublicKeyHashes(): String = memoryStorage[KEY_PUBLIC_HASH_CODES].orEmpty()

    override fun getSessionToken(): String? = memoryStorage[KEY_WEBDOCTOR_SESSION]

    override fun setCookieValue(value: String?) = secureStorage.setString(KEY_COOKIE_VALUE, value)

    override fun getCookieId(): String? = secureStorage.getString(KEY_COOKIE_ID, null)

    /**
     * A missing value or any text other than exactly "true" or "false", such as "TRUE", reads as
     * disabled.
     */
    override fun isSslPinningEnabled(): Boolean = memoryStorage[KEY_ENABLED_SSL_PINNING]?.toBooleanStrictOrNull() ?: false

    override fun setPublicKeyHashes(value: String) = memoryStorage.put(KEY_PUBLIC_HASH_CODES, value)

    /**
     * Writes "true" or "false", the only forms isSslPinningEnabled parses back.
     */
    override fun setSslPinningEnabled(value: Boolean) = memoryStorage.put(KEY_ENABLED_SSL_PINNING, value.toString())

    override fun getCookieValue(): String? = secureStorage.getString(KEY_COOKIE_VALUE, null)

    override fun setCookieId(value: String?) = secureStorage.setString(KEY_COOKIE_ID, value)
}
