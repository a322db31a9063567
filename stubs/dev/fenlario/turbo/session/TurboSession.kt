// Stand-in for the Turbo WebView navigator (a fork of the public Turbo Android library; not served):
// a session: one WebView whose visits are plain page loads. Its WebViewClient reports a visit's
// start, completion and errors to the web destination on screen, and keeps links in the navigator.
package dev.fenlario.turbo.session

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import dev.fenlario.turbo.fragments.TurboWebFragment
import dev.fenlario.turbo.util.fromJson
import dev.fenlario.turbo.util.toJson
import dev.fenlario.turbo.visit.TurboVisitOptions

class TurboSession internal constructor(
    val sessionName: String,
    private val navHost: TurboSessionNavHostFragment,
    val webView: WebView
) {
    internal var visitDestination: TurboWebFragment? = null
    private var visitLocation: String? = null

    init {
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                visitDestination?.onVisitStarted(url)
            }

            override fun onPageFinished(view: WebView, url: String) {
                visitDestination?.onVisitCompleted(url, false)
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                if (request.isForMainFrame) {
                    visitDestination?.onVisitErrorReceived(request.url.toString(), error.errorCode)
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                visitProposedToLocation(request.url.toString(), TurboVisitOptions().toJson())
                return true
            }
        }
    }

    /** Loads the destination's location, unless the WebView already shows it. */
    internal fun visit(destination: TurboWebFragment) {
        visitDestination = destination
        if (visitLocation != destination.location) {
            visitLocation = destination.location
            webView.loadUrl(destination.location)
        }
    }

    @JavascriptInterface
    fun visitProposedToLocation(location: String, optionsJson: String) {
        val options = optionsJson.fromJson<TurboVisitOptions>()
        Handler(Looper.getMainLooper()).post {
            val destination = navHost.currentDestination
            if (destination != null) destination.navigate(location, options) else navHost.navigate(location, options)
        }
    }

    fun reload() {
        webView.reload()
    }
}
