package com.obvono.libraries

import android.app.Application
import android.os.Looper
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import standin.ApiServer
import java.time.Duration

/**
 * The app's Koin graph as its start builds it, and the API stand-in on the port the settings name.
 */
object CoreGraph {
    const val TRACKER_URL = "http://localhost:8765/matomo.php"

    /** The Koin graph the app's start built (LayaApplication), its first resolutions made. */
    fun start(app: Application): Koin = GlobalContext.get()

    fun apiServer(): ApiServer = ApiServer(8765).also { it.start() }

    /**
     * Runs the main looper, its clock moving on, until [done] holds: for work that other threads
     * hand back to it.
     */
    fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }
}
