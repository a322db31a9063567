package com.obvono.libraries

import android.app.Application
import android.os.Looper
import com.obvono.features.devsettings.di.DevSettingsModule
import com.obvono.features.devsettings.localstorage.DevSettingsStorage
import com.obvono.libraries.biometrics.di.biometricModule
import com.obvono.libraries.components.di.permissionsModule
import com.obvono.libraries.deeplinking.di.getModule as deepLinkingModule
import com.obvono.libraries.localstorage.di.getModule as localStorageModule
import com.obvono.libraries.logging.LogFilter
import com.obvono.libraries.logging.LogLevel
import com.obvono.libraries.logging.di.loggingModule
import com.obvono.libraries.matomo.MatomoService
import com.obvono.libraries.matomo.TrackerControl
import com.obvono.libraries.matomo.di.module as matomoModule
import com.obvono.libraries.network.NetworkConnectivity
import com.obvono.libraries.network.di.networkModule
import com.obvono.libraries.session.di.sessionModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.Shadows.shadowOf
import standin.ApiServer
import java.time.Duration

/**
 * The core modules as the app loads them, resolved in the order the app's start resolves them
 * (logger, settings, connectivity, trackers), with the API stand-in on the port the settings name.
 */
object CoreGraph {
    const val TRACKER_URL = "http://localhost:8765/matomo.php"

    fun start(app: Application): Koin {
        val koin = startKoin {
            androidContext(app)
            modules(
                permissionsModule, loggingModule, sessionModule, biometricModule, networkModule,
                localStorageModule(), DevSettingsModule.getDevSettingsModule(), deepLinkingModule(), matomoModule
            )
        }.koin
        val logger = koin.get<LogFilter> { parametersOf(LogLevel.VERBOSE) }
        val settings = koin.get<DevSettingsStorage> { parametersOf("test") }
        val network = koin.get<NetworkConnectivity> { parametersOf(logger) }
        koin.get<MatomoService> { parametersOf(TRACKER_URL, "1", "app", settings, network) }
        koin.get<TrackerControl> { parametersOf(TRACKER_URL, "2", "customer") }
        return koin
    }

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
