/*
 * Maps the device's current WebView provider package to a WebViewPackageStatus. It checks, in
 * order, that a package exists, that its name is one of three accepted providers, that its version
 * name parses, and that its major version is at least 52.
 */
package com.obvono.libraries.common.splash

import android.content.Context
import android.content.pm.PackageInfo
import androidx.webkit.WebViewCompat
import java.util.regex.Pattern

internal object WebViewVersionChecker {

    /**
     * Checks the WebView package, version, and other properties.
     * @param context The context.
     * @return WebView package information
     */
    fun check(context: Context): WebViewPackageStatus {
        val webViewPackage: PackageInfo? = WebViewCompat.getCurrentWebViewPackage(context)
        return getVersionStatus(webViewPackage)
    }

    /**
     * Checks the correct version and status of the WebView package.
     */
    private fun getVersionStatus(webViewPackage: PackageInfo?): WebViewPackageStatus {
        if (webViewPackage == null) {
            return WebViewPackageStatus.MISSING_WEB_VIEW_PACKAGE
        }

        // Check the package name
        if (webViewPackage.packageName != "com.android.chrome"
            && webViewPackage.packageName != "com.android.webview"
            && webViewPackage.packageName != "com.google.android.webview") {
            return WebViewPackageStatus.UNKNOWN_WEB_VIEW_PACKAGE
        }

        // Check the major version number
        val versionNameMatcher = Pattern.compile("([0-9]+)\\.[^.]+\\.[^.]+\\.[^.]+")
            .matcher(webViewPackage.versionName)
        if (!versionNameMatcher.matches()) {
            return WebViewPackageStatus.UNMATCHED_VERSION
        }

        val versionStr: String? = versionNameMatcher.group(1)
        if (versionStr != null) {
            val majorVersionNumber = versionStr.toInt(10)
            // Below 52 the two WebView packages report WEB_VIEW_VERSION_TOO_OLD and the remaining
            // accepted package reports CHROME_VERSION_TOO_OLD, so 51.0.2704.90 under the browser
            // package gives the browser status.
            if (majorVersionNumber < 52) {
                if (webViewPackage.packageName == "com.android.webview") {
                    return WebViewPackageStatus.WEB_VIEW_VERSION_TOO_OLD
                }
                if (webViewPackage.packageName == "com.google.android.webview") {
                    return WebViewPackageStatus.WEB_VIEW_VERSION_TOO_OLD
                }
                return WebViewPackageStatus.CHROME_VERSION_TOO_OLD
            }
            return WebViewPackageStatus.OK
        }
        return WebViewPackageStatus.UNMATCHED_VERSION
    }
}
