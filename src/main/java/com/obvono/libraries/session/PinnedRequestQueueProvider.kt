package com.obvono.libraries.session

import android.content.Context
import android.util.Base64
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import com.obvono.libraries.session.localstorage.LocalStorage
import java.security.KeyStore
import java.security.MessageDigest
import java.security.cert.X509Certificate
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class PinnedRequestQueueProvider(
    private val context: Context,
    private val sessionStorage: LocalStorage,
    private val requestQueue: RequestQueue
) : RequestQueueProvider {

    private var pinnedQueue: RequestQueue? = null

    override fun getRequestQueue(): RequestQueue {
        // The shared queue is used when the session is not remembered; otherwise the pinned queue,
        // built and started on first use and kept (its pins are read at each handshake).
        return if (!sessionStorage.isSslPinningEnabled) {
            requestQueue
        } else {
            pinnedQueue ?: run {
                val (socketFactory, hostnameVerifier) = createPinnedSocketFactory()
                val stack = PinnedHurlStack(socketFactory, hostnameVerifier)
                Volley.newRequestQueue(context, stack)
            }.also { pinnedQueue = it }
        }
    }

    private fun createPinnedSocketFactory(): Pair<SSLSocketFactory, HostnameVerifier> {
        val sc = SSLContext.getInstance("TLS")
        // The platform's own check, built once with the pinned queue.
        val platform = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            .apply { init(null as KeyStore?) }.trustManagers.filterIsInstance<X509TrustManager>().first()
        val trustManager = object : X509TrustManager {
            override fun checkClientTrusted(chain: Array<out X509Certificate>, authType: String) {
            }

            // The chain is accepted only if the platform trusts it and one of its certificates has a
            // configured public key hash
            override fun checkServerTrusted(chain: Array<out X509Certificate>, authType: String) {
                platform.checkServerTrusted(chain, authType)
                // Pins are read again on every handshake as a comma-separated list with blanks
                // dropped, e.g. "a, ,b" gives ["a", "b"].
                val pins = sessionStorage.publicKeyHashes.split(",").map { it.trim() }.filter { it.isNotEmpty() }
                // With no pins configured, the handshake fails rather than accepting any chain.
                if (pins.isEmpty()) {
                    throw SSLHandshakeException("SSL pinning enabled but no pins configured")
                }
                var matched = false
                // Any certificate in the chain may match, whether leaf or issuer.
                for (cert in chain) {
                    if (pins.contains(computePublicKeyHash(cert))) {
                        matched = true
                        break
                    }
                }
                if (!matched) {
                    throw SSLHandshakeException("Public key pinning failure: no matching SPKI hash found")
                }
            }

            override fun getAcceptedIssuers(): Array<X509Certificate> {
                return arrayOf()
            }
        }
        // Null key managers mean no client certificate is offered; null randomness selects the
        // default source.
        sc.init(null, arrayOf<TrustManager>(trustManager), null)

        // Host names are still checked by the platform default, since pin matching alone does not
        // tie the certificate to the host.
        val hostnameVerifier = HostnameVerifier { hostname, session ->
            HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
        }

        return sc.socketFactory to hostnameVerifier
    }

    // Base64 of the SHA-256 digest of the certificate's encoded public key
    private fun computePublicKeyHash(cert: X509Certificate): String {
        val publicKey = cert.publicKey.encoded
        val messageDigest = MessageDigest.getInstance(("SHA-256"))
        messageDigest.update(publicKey)
        // NO_WRAP leaves out the trailing newline, so the result compares equal to a trimmed pin.
        return Base64.encodeToString(messageDigest.digest(), Base64.NO_WRAP)
    }
}
