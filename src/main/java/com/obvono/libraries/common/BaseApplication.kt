/*
 * Abstract Application that concrete apps extend, supplying their configuration through abstract
 * properties. onCreate forces light mode and starts Koin with the shared modules plus the
 * subclass's extraModules. It then uses lazily injected services, whose Koin parameters are built
 * from those properties, to track the launch in Matomo, log startup, set up Crashlytics and
 * Timber, report whether the device is rooted and start the tracker. The injected fields resolve
 * on first read, so none of them may be touched before startKoin has run.
 */
package com.obvono.libraries.common

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDexApplication
import androidx.webkit.WebViewCompat
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obvono.features.devsettings.di.DevSettingsModule
import com.obvono.features.devsettings.localstorage.DevSettingsStorage
import com.obvono.libraries.biometrics.di.biometricModule
import com.obvono.libraries.common.di.AppModules
import com.obvono.libraries.common.storage.StorageSettings
import com.obvono.libraries.common.utils.RootDetector
import com.obvono.libraries.common.utils.UserAgentBuilder
import com.obvono.libraries.components.di.permissionsModule
import com.obvono.libraries.deeplinking.di.getModule
import com.obvono.libraries.files.di.filesModule
import com.obvono.libraries.healthconnect.di.healthConnectModule
import com.obvono.libraries.localstorage.di.getModule as getLocalStorageModule
import com.obvono.libraries.logging.CrashlyticsTree
import com.obvono.libraries.logging.LogFilter
import com.obvono.libraries.logging.LogLevel
import com.obvono.libraries.logging.di.loggingModule
import com.obvono.libraries.matomo.MatomoService
import com.obvono.libraries.matomo.TrackerControl
import com.obvono.libraries.matomo.di.module as matomoModule
import com.obvono.libraries.messaging.di.messagingModule
import com.obvono.libraries.navigation.di.navigationModule
import com.obvono.libraries.network.NetworkConnectivity
import com.obvono.libraries.network.di.networkModule
import com.obvono.libraries.session.di.sessionModule
import com.obvono.libraries.video.di.videoModule
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import timber.log.Timber

abstract class BaseApplication : MultiDexApplication() {

    /**
     * These settings are read when Koin builds services: flagSecureEnabled, showMenu,
     * alwaysHideMenu and the two logo ids go to StorageSettings, and storageKey goes to
     * DevSettingsStorage.
     */
    abstract val flagSecureEnabled: Boolean
    abstract val showMenu: Boolean
    abstract val alwaysHideMenu: Boolean
    abstract val appName: String
    abstract val versionName: String
    abstract val buildType: String
    abstract val storageKey: String
    abstract val logoResId: Int?
    abstract val rhsLogoResId: Int?
    abstract val fileProviderAuthority: String
    /**
     * The two Matomo URLs go to different services, each together with matomoSiteId: matomoBaseUrl
     * goes to TrackerControl and matomoTrackingUrl goes to MatomoService.
     */
    abstract val matomoBaseUrl: String
    abstract val matomoAuthToken: String
    abstract val matomoSiteId: String
    abstract val customerTrackerName: String
    abstract val matomoTrackingUrl: String
    /**
     * These are spread after the shared modules in configureKoin, so subclass definitions are
     * loaded last.
     */
    abstract val extraModules: Array<Module>

    /**
     * Each inject is lazy and hands its parameter builder to Koin. The builders therefore run, and
     * read the abstract properties, only when the field is first used.
     */
    private val logger: LogFilter by inject { verboseLoggerParameters() }
    private val devSettingsStorage: DevSettingsStorage by inject { devSettingsParameters() }
    private val networkService: NetworkConnectivity by inject { networkParameters() }
    private val matomoService: MatomoService by inject { matomoServiceParameters() }
    private val matomoTracker: TrackerControl by inject { matomoTrackerParameters() }
    private val storage: StorageSettings by inject { storageParameters() }


    private fun verboseLoggerParameters() = parametersOf(LogLevel.VERBOSE)

    /**
     * Reading devSettingsStorage and networkService here resolves those services first, and
     * networkService in turn resolves logger. The Koin definition receives these values by
     * position.
     */
    private fun matomoServiceParameters() = parametersOf(
        matomoTrackingUrl,
        matomoSiteId,
        appName,
        devSettingsStorage,
        networkService
    )

    private fun networkParameters() = parametersOf(
        logger
    )

    private fun storageParameters() = parametersOf(
        logoResId, rhsLogoResId,
        showMenu,
        alwaysHideMenu,
        flagSecureEnabled,
    )

    private fun matomoTrackerParameters() = parametersOf(
        matomoBaseUrl, matomoSiteId, customerTrackerName,
    )

    private fun devSettingsParameters() = parametersOf(
        storageKey
    )


    /**
     * FirebaseApp is initialized before FirebaseCrashlytics.getInstance is called. The custom keys
     * are attached to later crash reports.
     */
    private fun initCrashlytics() {
        FirebaseApp.initializeApp(this)
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.isCrashlyticsCollectionEnabled = true
        crashlytics.setCustomKey(
            "userAgent",
            UserAgentBuilder.getUserAgent(this)
        )

        // getCurrentWebViewPackage can return null when no WebView provider is found, and that
        // case is recorded as unknown. Otherwise the key holds the package name and version name
        // separated by a space.
        when (val webViewPackageInfo = WebViewCompat.getCurrentWebViewPackage(this)) {
            null ->
                crashlytics.setCustomKey(
                    "webViewPackageInfo",
                    "unknown"
                )
            else ->
                crashlytics.setCustomKey(
                    "webViewPackageInfo",
                    "${webViewPackageInfo.packageName} ${webViewPackageInfo.versionName}"
                )
        }
    }

    /**
     * This runs after initCrashlytics, so the Crashlytics instance it wraps comes from an already
     * initialized FirebaseApp.
     */
    private fun initTimber() {
        val crashlytics = FirebaseCrashlytics.getInstance()
        Timber.plant(CrashlyticsTree(crashlytics))

    }

    private fun configureKoin(koinApplication: KoinApplication) {

        koinApplication.androidLogger()

        koinApplication.androidContext(this@BaseApplication)

        koinApplication.modules(
            AppModules.appModule,
            permissionsModule,
            navigationModule,
            loggingModule,
            sessionModule,
            biometricModule,
            networkModule,
            getLocalStorageModule(),
            DevSettingsModule.getDevSettingsModule(),
            videoModule,
            filesModule,
            getModule(),
            matomoModule,
            messagingModule,
            healthConnectModule,
            *extraModules
        )
    }


    override fun onCreate() {
        super.onCreate()

        // Forces the light theme for the whole app regardless of the system setting, before any
        // activity is created.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        startKoin {
            // Log Koin into Android logger
            configureKoin(this)
        }
        // This is the first use of matomoService, so it resolves that service along with the
        // devSettingsStorage, networkService and logger it depends on.
        matomoService.trackAppLaunch()
        // The observer follows the whole process rather than a single activity, so session timing
        // spans all screens.
        ProcessLifecycleOwner.get().lifecycle.addObserver(MatomoLifecycleObserver(matomoService))


        logger.verbose("BASE APPLICATION:: App Started, rootPath: ${devSettingsStorage.getRootPath()}, app logo: ${storage.logo}")

        initCrashlytics()

        initTimber()

        matomoService.trackRootedDevice(RootDetector.isRooted(applicationContext))
        matomoTracker.initialize()

    }


}
