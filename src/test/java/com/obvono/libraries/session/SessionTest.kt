/*
 * Robolectric tests that drive the session library against the server returned by
 * CoreGraph.apiServer(), using the SessionManager and other objects held in the global Koin
 * container. setUp only reads that container. Koin must therefore already be started when each
 * test begins, and tearDown stops Koin and the server afterwards. Most tests log in through logIn,
 * then change state on the server or the client. They then poll with CoreGraph.idleUntil until the
 * login state, a callback value or a Volley result shows the change.
 */
package com.obvono.libraries.session

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.android.volley.Request
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest
import com.obvono.libraries.CoreGraph
import com.obvono.libraries.session.apis.AuthCodeRequester
import com.obvono.libraries.session.localstorage.LocalStorage
import com.obvono.libraries.session.model.UserSession
import com.obvono.libraries.session.services.SessionHeartbeat
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import javax.net.ssl.HttpsURLConnection

@RunWith(RobolectricTestRunner::class)
class SessionTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * JUnit builds a new instance for every test method, so each test gets its own server, which
     * tearDown stops.
     */
    private val server = CoreGraph.apiServer()
    private lateinit var koin: Koin
    private lateinit var sessions: SessionManager

    @Before
    fun setUp() {
        // GlobalContext.get() throws when Koin has not been started, so this must run after the
        // container is set up.
        koin = GlobalContext.get()
        sessions = koin.get()
    }

    @After
    fun tearDown() {
        // Stopping Koin clears the global container, so nothing this test resolved is handed to
        // the next test.
        stopKoin()
        server.stop()
    }

    /**
     * Creates a session on the server, stores its id and value as the client's UserSession and
     * marks the client logged in. It returns the value, which endSession later takes to end that
     * session on the server.
     */
    private fun logIn(): String {
        val (id, value) = server.createSession()
        sessions.setSession(UserSession(id, value))
        sessions.setLoginState(LoginState.LOGGED_IN)
        return value
    }

    @Test
    fun sessionEndedOnTheServerIsLoggedOutAfterAHeartbeat() {
        val cookie = logIn()
        val heartbeat = koin.get<SessionHeartbeat>()
        heartbeat.resume()
        // Advancing the main looper by 11 seconds runs whatever the heartbeat scheduled in that
        // span. The authenticated wait then shows that a heartbeat was answered while the session
        // was still live.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        CoreGraph.idleUntil { koin.get<com.obvono.libraries.session.apis.SessionApiClient>().authenticated.value == true }
        assertTrue(sessions.isLoggedIn())

        // The client is not told of this directly. Only the heartbeat resumed below can find the
        // ended session and move the client to LOGGED_OUT.
        server.endSession(cookie)
        heartbeat.resume()
        CoreGraph.idleUntil { !sessions.isLoggedIn() }
        assertEquals(LoginState.LOGGED_OUT, sessions.loginStateLiveData.value?.peekContent())
    }

    @Test
    fun loginStateSetFromTheBridgeThreadReachesTheMainThread() {
        // join makes the call on the other thread finish before the main looper is idled, so
        // anything it posted is already queued when idle() runs.
        Thread { sessions.setLoginState(LoginState.LOGGED_IN) }.apply { start(); join() }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(sessions.isLoggedIn())
    }

    @Test
    fun serverLogoutEndsTheSessionThere() {
        logIn()
        sessions.logoutOnServer()
        CoreGraph.idleUntil { !sessions.isLoggedIn() }
        var again: Boolean? = null
        // A second logout with the same session must fail. That shows the first logout ended the
        // session on the server and not only on the client, and the callback's false is that
        // failure.
        koin.get<com.obvono.libraries.session.apis.SessionApi>().logout(sessions.session) { again = it }
        CoreGraph.idleUntil { again != null }
        assertFalse(again!!)
    }

    @Test
    fun authCodesOnlyForALiveSession() {
        logIn()
        // Starts at "none" rather than null because null is itself an expected answer (the
        // logged-out case below), so the wait can tell "no answer yet" from "answered null".
        var url: String? = "none"
        AuthCodeRequester.request("http://localhost:8765/app?code=", "laya") { url = it }
        CoreGraph.idleUntil { url != "none" }
        assertTrue(url!!.startsWith("http://localhost:8765/app?code=") && url!!.length > 40)

        // Without a live session the callback must receive null instead of a URL.
        sessions.logout()
        url = "none"
        AuthCodeRequester.request("http://localhost:8765/app?code=", "laya") { url = it }
        CoreGraph.idleUntil { url != "none" }
        assertNull(url)
    }

    @Test
    fun pinningRefusesAServerWhoseKeyIsNotPinnedOrWhoseChainIsNotTrusted() {
        // The device trusts this root, which issued the server's certificate.
        val root = HeldCertificate.Builder().certificateAuthority(0).build()
        val certificate = HeldCertificate.Builder().addSubjectAlternativeName("localhost").signedBy(root).build()
        // load(null, null) below creates an empty PKCS12 store, which KeyStore requires before
        // entries can be set. The file then holds only the root.
        val trusted = java.io.File.createTempFile("trusted", ".p12").apply {
            deleteOnExit()
            val store = java.security.KeyStore.getInstance("PKCS12").apply { load(null, null); setCertificateEntry("root", root.certificate) }
            outputStream().use { store.store(it, "changeit".toCharArray()) }
        }
        // The JVM's default trust manager reads these properties only when the default SSL context
        // is first created, so they must be set before that happens.
        System.setProperty("javax.net.ssl.trustStore", trusted.path)
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit")
        // The certificates passed after the held one are sent with it. https therefore presents
        // its leaf together with the root, while rogue presents its self-signed certificate alone.
        // Each server answers one request with "ok".
        fun server(held: HeldCertificate, vararg chain: java.security.cert.X509Certificate) = MockWebServer().apply {
            useHttps(HandshakeCertificates.Builder().heldCertificate(held, *chain).build().sslSocketFactory(), false)
            enqueue(MockResponse().setBody("ok"))
            start()
        }
        val https = server(certificate, root.certificate)
        val storage = koin.get<LocalStorage>()
        val queues = koin.get<RequestQueueProvider>()
        // Returns the body on success or the VolleyError on failure. result stays null until
        // Volley delivers, and that is what the wait polls for.
        fun fetch(from: MockWebServer): Any? {
            var result: Any? = null
            val request = StringRequest(Request.Method.GET, from.url("/").toString().replace("127.0.0.1", "localhost"),
                { result = it }, { error: VolleyError -> result = error })
            queues.requestQueue.add(request)
            CoreGraph.idleUntil { result != null }
            return result
        }
        // Base64 of the SHA-256 digest of the public key's encoded form, so the pin follows the
        // key and not the certificate around it.
        fun pin(of: HeldCertificate) = java.util.Base64.getEncoder().encodeToString(
            java.security.MessageDigest.getInstance("SHA-256").digest(of.certificate.publicKey.encoded))
        storage.setSslPinningEnabled(true)
        storage.setPublicKeyHashes("AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA=, ")
        assertTrue(fetch(https) is VolleyError)

        // Pinning the root's key and not the leaf's is expected to be enough, as long as the chain
        // leads to that root.
        storage.setPublicKeyHashes(pin(root))
        assertEquals("ok", fetch(https))
        // One pinned queue serves every request.
        assertTrue(queues.requestQueue === queues.requestQueue)

        // A pinned key on a certificate that no trusted root issued.
        val own = HeldCertificate.Builder().addSubjectAlternativeName("localhost").build()
        val rogue = server(own)
        // The key matches this time, so the failure below can come only from the chain not leading
        // to the trusted root.
        storage.setPublicKeyHashes(pin(own))
        assertTrue(fetch(rogue) is VolleyError)
        https.shutdown()
        rogue.shutdown()
        // Cleared so later tests fall back to the default trust store. A default SSL context that
        // is already built keeps the store it loaded.
        System.clearProperty("javax.net.ssl.trustStore")
        System.clearProperty("javax.net.ssl.trustStorePassword")
    }
}
