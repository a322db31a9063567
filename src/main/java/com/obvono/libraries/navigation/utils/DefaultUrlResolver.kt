/*
 * Turns a possibly relative URL into an absolute one by putting its path, query and fragment onto
 * a base URL, taken from the caller or else from the dev settings storage.
 */
package com.obvono.libraries.navigation.utils

import android.net.Uri
import com.obvono.features.devsettings.localstorage.DevSettingsStorage

class DefaultUrlResolver(private val devSettingsStorage: DevSettingsStorage) : UrlResolver {

    // Absolute URLs are returned as they are; relative ones are resolved against the given or configured base
    override fun resolve(url: String, baseUrl: String?): String {
        val uri = Uri.parse(url)

        if (uri.host?.toString() != null) {
            return uri.toString()
        }

        val path = if (uri.path.isNullOrBlank()) "" else uri.path
        return Uri.parse(baseUrl ?: devSettingsStorage.getBaseUrl())
            .buildUpon()
            .path(path)
            .encodedQuery(uri.encodedQuery)
            .apply {
                uri.encodedFragment.let {
                    if (it?.isNotEmpty() == true) {
                        encodedFragment(it)
                    }
                }
            }
            .build()
            .toString()
    }
}
