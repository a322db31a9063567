/*
 * Small helpers that reduce a URL to its origin and rename a URL's file extension.
 */
package com.obvono.libraries.common.utils

import android.webkit.URLUtil
import java.net.MalformedURLException
import java.net.URL

object UrlUtils {
    fun getOrigin(url: String?): String? {
        return try {
            val url = URL(url)
            // Port is -1 only when the URL names none, so an explicit port is kept even if it is
            // the default. Path and query are dropped, and malformed input is returned unchanged.
            if (url.port == -1) {
                "${url.protocol}://${url.host}/"
            } else {
                "${url.protocol}://${url.host}:${url.port}/"
            }
        } catch (e: MalformedURLException) {
            url
        }
    }

    fun replaceExtension(location: String, extension: String): String {
        var source = URLUtil.guessFileName(location, null, null)
        val index = source.lastIndexOf(".")
        // index > 0 keeps a leading-dot name whole. For "pdf", "report.tar.gz" becomes
        // "report.tar.pdf", while ".env" becomes ".env.pdf".
        if (index > 0) {
            source = source.substring(0, index)
        }
        return "$source.$extension"
    }
}
