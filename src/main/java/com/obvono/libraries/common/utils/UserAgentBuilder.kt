/*
 * Builds the WebView user agent as "buildType/version (model; manufacturer) Android/release
 * D/androidId", optionally followed by a secondary token. It requires the application context to
 * be a BaseApplication, whose build type and version name it reads.
 */
package com.obvono.libraries.common.utils

import android.content.Context
import android.os.Build
import android.provider.Settings
import com.obvono.libraries.common.BaseApplication
import java.util.regex.Pattern

object UserAgentBuilder {
    fun getUserAgent(context: Context): String {
        return buildUserAgent(context, null)
    }

    fun buildUserAgent(context: Context, secondary: String?): String {

        // Get Device Info
        val deviceModel: String = capitalize(Build.MODEL)
        val deviceManufacturer: String = capitalize(Build.MANUFACTURER)
        val deviceInfo = "$deviceModel; $deviceManufacturer"

        val androidVersion = Build.VERSION.RELEASE

        // Get Android ID
        val androidId =
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

        val buildType = (context.applicationContext as BaseApplication).buildType
        // VERSION_PATTERN keeps only the leading run of digits and dots, so "2.3.1-beta" becomes
        // "2.3.1". A version name starting with anything else is used whole.
        val versionMatcher =
            VERSION_PATTERN.matcher((context.applicationContext as BaseApplication).versionName )
        var version = (context.applicationContext as BaseApplication).versionName
        if (versionMatcher.matches()) {
            version = versionMatcher.group(1)!!
        }
        // Build User Agent string
        var userAgent = "$buildType/$version ($deviceInfo) Android/$androidVersion D/$androidId"
        // A null or empty secondary leaves the string unchanged, with no trailing space.
        if (!secondary.isNullOrEmpty()) {
            userAgent = "$userAgent $secondary"
        }

        return userAgent
    }
    
    private val VERSION_PATTERN =
        Pattern.compile("^([0-9.]+).*")

    @JvmStatic
    fun capitalize(s: String?): String {
        val result: String
        // Only the first character changes: "model" becomes "Model" and "xYz" becomes "XYz". Null
        // or empty input gives "".
        if (s == null || s.isEmpty()) {
            result = ""
        } else {
            val first = s[0]
            result = if (Character.isUpperCase(first)) {
                s
            } else {
                first.uppercaseChar().toString() + s.substring(1)
            }
        }
        return result
    }

}
