/*
 * Reads an allow list of regexes from an asset once, on first use, and answers whether a URL
 * passes it. Null URLs are refused, and URLs without "://" follow the config's host-relative flag.
 */
package com.obvono.libraries.common.workers

import android.content.Context
import com.obvono.libraries.logging.LogFilter
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Decides whether an authenticated or hosted-app URL may open in the app, from the allow list in
 * the asset json/url_limiter.json. Without that file every URL is allowed.
 */
class UrlLimiter(private val context: Context, private val logger: LogFilter) : KoinComponent {

    @JsonClass(generateAdapter = true)
    data class Config(
        @Json(name = "_version") val schemaVersion: Long,
        val allowHostRelativeUrls: Boolean,
        val allowList: List<ConfigItem>
    )

    @JsonClass(generateAdapter = true)
    data class ConfigItem(val pattern: Regex)

    private val moshi: Moshi by inject()

    private val config: Config? by lazy {
        runCatching {
            // Any failure to open or parse the file is logged and leaves config null, and so does
            // a null fromJson result. Because lazy caches that null, the file is never read again.
            context.assets.open(CONFIG).bufferedReader().use { moshi.adapter(Config::class.java).fromJson(it.readText()) }
        }.onFailure { logger.warning("URL LIMITER:: no config: ${it.message}") }.getOrNull()
    }

    fun allows(url: String?): Boolean {
        if (url == null) return false
        val config = config ?: return true
        if (!url.contains("://")) return config.allowHostRelativeUrls
        // containsMatchIn finds a pattern anywhere in the URL unless the pattern is anchored. An
        // empty allow list refuses every absolute URL.
        return config.allowList.any { it.pattern.containsMatchIn(url) }
    }

    companion object {
        private const val CONFIG = "json/url_limiter.json"
    }
}
