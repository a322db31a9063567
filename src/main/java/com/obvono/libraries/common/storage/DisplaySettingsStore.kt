/*
 * Keeps the app's display options (two logo ids, menu visibility and the flag-secure switch) as
 * strings in the injected KeyValueStore, not in fields. The constructor writes every passed value,
 * and each getter reads the string back and parses it on every call. Boolean getters fall back to
 * true when a key is missing or its text is not exactly "true" or "false"; logo getters give null
 * when the key is missing or not an integer.
 */
package com.obvono.libraries.common.storage

import com.obvono.libraries.localstorage.KeyValueStore

class DisplaySettingsStore(
    logo:Int?,
    rhsLogo: Int?,
    showMenu: Boolean,
    alwaysHideMenu: Boolean,
    flagSecureEnabled: Boolean,
    private val memoryStorage: KeyValueStore
) : StorageSettings {

    /**
     * Runs on construction, so values already under these keys in memoryStorage are replaced by
     * the constructor arguments.
     */
    init {

        // Store the initial settings
        setLogo(logo)
        setRhsLogo(rhsLogo)
        setShowMenu(showMenu)
        setAlwaysHideMenu(alwaysHideMenu)
        setFlagSecureEnabled(flagSecureEnabled)
    }

    override fun getRhsLogo() = memoryStorage.get(KEY_RHS_LOGO)
        ?.toIntOrNull()

    /**
     * toBooleanStrictOrNull is case-sensitive, so a stored "TRUE" parses to null and this returns
     * true.
     */
    override fun isFlagSecureEnabled() = memoryStorage.get(KEY_ENABLE_FLAG_SECURE)
        ?.toBooleanStrictOrNull()
        ?: true

    override fun getLogo() = memoryStorage.get(KEY_LOGO)
        ?.toIntOrNull()

    override fun isShowMenu() = memoryStorage.get(KEY_SHOW_MENU)
        ?.toBooleanStrictOrNull()
        ?: true

    override fun isAlwaysHideMenu() = memoryStorage.get(KEY_ALWAYS_HIDE_MENU)
        ?.toBooleanStrictOrNull()
        ?: true

    fun setAlwaysHideMenu(boolean: Boolean) {
        memoryStorage.put(KEY_ALWAYS_HIDE_MENU, boolean.toString())
    }

    fun setFlagSecureEnabled(boolean: Boolean) {
        memoryStorage.put(KEY_ENABLE_FLAG_SECURE, boolean.toString())
    }

    fun setLogo(int: Int?) {
        memoryStorage.put(KEY_LOGO, int?.toString())
    }

    fun setRhsLogo(int: Int?) {
        memoryStorage.put(KEY_RHS_LOGO, int?.toString())
    }

    fun setShowMenu(boolean: Boolean) {
        memoryStorage.put(KEY_SHOW_MENU, boolean.toString())
    }


    companion object {
        private const val KEY_LOGO = "KEY_LOGO"

        private const val KEY_RHS_LOGO = "KEY_RHS_LOGO"
        private const val KEY_SHOW_MENU = "KEY_SHOW_MENU"

        private const val KEY_ALWAYS_HIDE_MENU = "KEY_ALWAYS_HIDE_MENU"
        private const val KEY_ENABLE_FLAG_SECURE = "KEY_ENABLE_FLAG_SECURE"
    }
}
