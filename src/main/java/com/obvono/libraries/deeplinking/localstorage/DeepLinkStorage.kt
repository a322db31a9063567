/*
 * Maps each deep-link flag and the pending link onto a string-valued KeyValueStore, writing
 * booleans as "true" or "false" text and reading them back with String?.toBoolean. Getters and
 * setters pair up through the KEY_ constants in the companion, so each getter reads the key its
 * matching setter writes.
 */
package com.obvono.libraries.deeplinking.localstorage

import com.obvono.libraries.localstorage.KeyValueStore

class DeepLinkStorage(private val memoryStorage: KeyValueStore) :
    DeeplinkStorage {

    override fun isForHostedApp(): Boolean {
        // A missing key gives null, and null.toBoolean() is false, as is any text other than
        // "true" ignoring case.
        return memoryStorage[KEY_FOR_HOSTED_APP].toBoolean()
    }

    override fun isNotifyToLogin(): Boolean {
        return memoryStorage[KEY_NOTIFY_TO_LOGIN].toBoolean()
    }

    override fun isLoginRequired(): Boolean {
        return memoryStorage[KEY_REQUIRED_LOGIN].toBoolean()
    }

    override fun isWaitingForLogin(): Boolean {
        // Uses KEY_REQUIRES_LOGIN, a different key from the KEY_REQUIRED_LOGIN read by
        // isLoginRequired, so the two flags are stored apart.
        return memoryStorage[KEY_REQUIRES_LOGIN].toBoolean()
    }

    override fun getLastLink(): String? {
        return memoryStorage[KEY_FROM_DEEPLINK]
    }

    override fun getVideoDeeplinkFlag(): String {
        // Returns the literal string "false" when no flag has been saved.
        return memoryStorage[KEY_VC_URL] ?: "false"
    }

    override fun setVideoDeeplinkFlag(value: String) {
        memoryStorage.put(KEY_VC_URL, value)
    }

    override fun setForHostedApp(value: Boolean) {
        memoryStorage.put(KEY_FOR_HOSTED_APP, value.toString())
    }

    override fun setNotifyToLogin(value: Boolean) {
        memoryStorage.put(KEY_NOTIFY_TO_LOGIN, value.toString())
    }

    override fun setLoginRequired(value: Boolean) {
        memoryStorage.put(KEY_REQUIRED_LOGIN, value.toString())
    }

    override fun setWaitingForLogin(value: Boolean) {
        memoryStorage.put(KEY_REQUIRES_LOGIN, value.toString())
    }

    override fun setLastLink(value: String?) {
        memoryStorage.put(KEY_FROM_DEEPLINK, value)
    }


    companion object {

        const val KEY_NOTIFY_TO_LOGIN = "KEY_NOTIFY_TO_LOGIN"
        const val KEY_FOR_HOSTED_APP = "KEY_FOR_HOSTED_APP"

        const val KEY_FROM_DEEPLINK = "KEY_FROM_DEEPLINK"

        const val KEY_REQUIRED_LOGIN = "KEY_REQUIRED_LOGIN"
        /**
         * The two login keys differ by one word and must not be swapped between getter and setter.
         */
        const val KEY_REQUIRES_LOGIN = "KEY_REQUIRES_LOGIN"

        const val KEY_VC_URL = "KEY_VC_URL"
    }
}
