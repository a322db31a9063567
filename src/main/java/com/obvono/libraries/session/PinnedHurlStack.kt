/*
 * A Volley stack whose connections use the given SSL socket factory, with no URL rewriter, and the
 * given hostname verifier.
 */
package com.obvono.libraries.session

import com.android.volley.toolbox.HurlStack
import java.net.HttpURLConnection
import java.net.URL
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSocketFactory

class PinnedHurlStack(socketFactory: SSLSocketFactory, private val verifier: HostnameVerifier) :
    HurlStack(null, socketFactory) {

    override fun createConnection(url: URL): HttpURLConnection {
        // This assumes an HTTPS URL; any other connection type makes the cast throw.
        val connection = super.createConnection(url) as HttpsURLConnection
        connection.hostnameVerifier = verifier
        return connection
    }
}
