/*
 * Configures WebView force-dark rendering through the androidx.webkit compat API, and only on
 * Android versions below 13. Each setting is applied only if the installed WebView reports support
 * for that feature.
 */
package com.obvono.libraries.common.extensions

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.webkit.WebView
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

/**
 * Applies force dark logic to the WebView depending on Android version and supported WebViewFeatures
 */
fun WebView.applyForceDark() {
    // On API 33 (TIRAMISU) and above this function changes nothing.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        // Only the page's own dark theme may be used for darkening, not algorithmic darkening.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK_STRATEGY)) {
            WebSettingsCompat.setForceDarkStrategy(
                this.settings,
                WebSettingsCompat.DARK_STRATEGY_WEB_THEME_DARKENING_ONLY
            )
        }
        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            // FORCE_DARK_ON is used when the system is in night mode, otherwise AUTO.
            if (this.context.isDarkModeEnabled()) {
                WebSettingsCompat.setForceDark(this.settings, WebSettingsCompat.FORCE_DARK_ON)
            } else {
                WebSettingsCompat.setForceDark(this.settings, WebSettingsCompat.FORCE_DARK_AUTO)
            }
        }
    }
}

private fun Context.isDarkModeEnabled(): Boolean {
    // Infix "and" binds tighter than "==", so the night bits are masked out first.
    // UI_MODE_NIGHT_NO or UNDEFINED give false.
    return resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}
