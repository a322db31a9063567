// Stand-in for the Turbo WebView navigator (a fork of the public Turbo Android library; not served):
// a web destination: shows the session's WebView under a toolbar, visits its location when it
// starts, and is told of each visit's start, completion and errors. An error shows the error view,
// whose button retries.
package dev.fenlario.turbo.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import dev.fenlario.turbo.R

abstract class TurboWebFragment : TurboFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.turbo_fragment_web, container, false)

    override fun onStart() {
        super.onStart()
        val webView = session.webView
        (webView.parent as? ViewGroup)?.removeView(webView)
        requireView().findViewById<FrameLayout>(R.id.turbo_webView_container).addView(webView)
        session.visit(this)
    }

    override fun onStop() {
        super.onStop()
        (session.webView.parent as? ViewGroup)?.removeView(session.webView)
    }

    open fun onVisitStarted(location: String) {
        view?.findViewById<View>(R.id.turbo_error_container)?.visibility = View.GONE
    }

    open fun onVisitCompleted(location: String, completedOffline: Boolean) {}

    open fun onVisitErrorReceived(location: String, errorCode: Int) {
        val error = view?.findViewById<View>(R.id.turbo_error_container) ?: return
        error.visibility = View.VISIBLE
        error.findViewById<TextView>(R.id.turbo_error_message).setText(R.string.turbo_error_message)
        error.findViewById<View>(R.id.turbo_error_refresh).setOnClickListener { session.reload() }
    }

    open fun onFormSubmissionStarted(location: String) {}

    open fun onFormSubmissionFinished(location: String) {}
}
