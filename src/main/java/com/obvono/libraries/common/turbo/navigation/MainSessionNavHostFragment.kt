/*
 * Hosts the "main" navigation session. It starts at the base URL held by SessionViewModel and
 * loads path rules from the bundled configuration JSON. It can route only to the three registered
 * fragment types, never to activities. Once the session exists, onSessionCreated tunes its
 * WebView: force dark where possible, zoom and viewport behaviour, file access, the user agent
 * from UserAgentBuilder, and a JavaScript bridge backed by the view model's message service.
 */
package com.obvono.libraries.common.turbo.navigation

import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.obvono.libraries.common.extensions.applyForceDark
import com.obvono.libraries.common.turbo.fragments.FileViewerFragment
import com.obvono.libraries.common.turbo.fragments.WebFragment
import com.obvono.libraries.common.turbo.fragments.WebViewFragment
import com.obvono.libraries.common.utils.UserAgentBuilder
import dev.fenlario.turbo.config.TurboPathConfiguration
import dev.fenlario.turbo.session.TurboSessionNavHostFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.reflect.KClass

class MainSessionNavHostFragment : TurboSessionNavHostFragment() {

    override val sessionName = "main"
    /**
     * Lazy, so the Koin-backed view model is read only when the start location is first requested,
     * after the fragment is attached.
     */
    override val startLocation by lazy { computeStartLocation(this) }

    override val pathConfigurationLocation
        get() = TurboPathConfiguration.Location("json/configuration.json")

    override val registeredActivities
        get() = listOf<KClass<AppCompatActivity>>()
    override val registeredFragments
        get() = listOf(
            WebFragment::class,
            WebViewFragment::class,
            FileViewerFragment::class
        )


    private val viewModel: SessionViewModel by viewModel()
    private fun computeStartLocation(navHostFragment: MainSessionNavHostFragment): String {
        return navHostFragment.viewModel.baseUrl
    }

    override fun onSessionCreated() {

        super.onSessionCreated()

        session.webView.apply {
            try {
                // Any exception here is swallowed, so the settings below are still applied.
                applyForceDark()
            }catch (e: Exception)
            {

            }

            settings.allowFileAccess = true
            settings.builtInZoomControls = true
            settings.displayZoomControls= false
            settings.loadWithOverviewMode  = true
            settings.userAgentString = UserAgentBuilder.getUserAgent(requireContext())
            settings.useWideViewPort = true
            settings.savePassword = false
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

            setLayerType(View.LAYER_TYPE_HARDWARE, null)

            settings.javaScriptEnabled = true
            // Page scripts reach jsMessageService under the global name "nua"; it applies to pages
            // loaded after this call.
            addJavascriptInterface(viewModel.jsMessageService, "nua")

            settings.allowFileAccessFromFileURLs = true
            // This is a static setting, so it turns off remote debugging for every WebView in the
            // process, not just this one.
            WebView.setWebContentsDebuggingEnabled(false)
        }
    }

}
