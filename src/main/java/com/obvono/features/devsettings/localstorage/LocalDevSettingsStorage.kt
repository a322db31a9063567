/*
 * Answers URL questions from string resources and from domains the web app reported. Reported
 * values sit in the persistent store under "<storageKey>.<name>", so instances with different keys
 * keep separate data.
 */
package com.obvono.features.devsettings.localstorage

import android.content.Context
import android.net.Uri
import com.obvono.laya.R
import com.obvono.libraries.localstorage.PersistentStore

/**
 * Settings come from the app's resources; what the web app reports is kept in the persistent
 * store under keys that start with [storageKey].
 */
class LocalDevSettingsStorage(
    private val context: Context,
    private val store: PersistentStore,
    private val storageKey: String
) : DevSettingsStorage {

    override fun getBaseUrl(): String = context.getString(R.string.base_url)

    override fun sessionUrl(): String = getBaseUrl() + context.getString(R.string.session_path)

    override fun getRootPath(): String = Uri.parse(getBaseUrl()).path ?: "/"

    /**
     * Plain string prefix match against each resource entry. The array is read again on every
     * call, and an empty array allows nothing.
     */
    override fun isAllowedUrl(url: String): Boolean =
        context.resources.getStringArray(R.array.allowed_urls).any { url.startsWith(it) }

    override fun isWhitelistedUrl(url: String): Boolean =
        context.resources.getStringArray(R.array.whitelisted_urls).any { url.startsWith(it) }

    override fun isTrustedUrl(url: String): Boolean {
        // A URL with no host, such as a relative one, is never trusted.
        val host = Uri.parse(url).host ?: return false
        val domains = listOfNotNull(get(KEY_APP_DOMAIN), get(KEY_MARKETING_DOMAIN)) +
            (get(KEY_PATTERNS)?.split(SEPARATOR) ?: emptyList())
        // A domain d matches the host d itself or any host ending in ".d". A host that only ends
        // with d's letters, without the dot before them, does not match.
        return domains.any { it.isNotEmpty() && (host == it || host.endsWith(".$it")) }
    }

    override fun setAppDomain(domain: String?) = put(KEY_APP_DOMAIN, domain)

    override fun setMarketingDomain(domain: String?) = put(KEY_MARKETING_DOMAIN, domain)

    override fun setUserId(userId: String?) = put(KEY_USER_ID, userId)

    override fun saveDynamicPatterns(patterns: List<String>) = put(KEY_PATTERNS, patterns.joinToString(SEPARATOR))

    /**
     * Defaults to 0 when nothing is stored, and is kept as a long under the same key prefix as the
     * strings.
     */
    override fun getSessionTime(): Long = store.getLong("$storageKey.$KEY_SESSION_TIME", 0L)

    override fun setSessionTime(millis: Long) = store.setLong("$storageKey.$KEY_SESSION_TIME", millis)

    private fun get(key: String): String? = store.getString("$storageKey.$key", null)

    private fun put(key: String, value: String?) = store.setString("$storageKey.$key", value)

    companion object {
        private const val KEY_APP_DOMAIN = "APP_DOMAIN"
        private const val KEY_MARKETING_DOMAIN = "MARKETING_DOMAIN"
        private const val KEY_USER_ID = "USER_ID"
        private const val KEY_PATTERNS = "DYNAMIC_DOMAIN_PATTERNS"
        private const val KEY_SESSION_TIME = "SESSION_TIME"
        private const val SEPARATOR = ","
    }
}
