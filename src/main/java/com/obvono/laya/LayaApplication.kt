/*
 * Configures the shared base application for this app by overriding its settings properties and
 * adding the app's own Koin module through extraModules. When the push feature flag is on, it
 * starts the push SDK during onCreate.
 */
package com.obvono.laya

import com.obvono.laya.di.getModule as getLayaModule
import com.obvono.libraries.common.BaseApplication
import com.obvono.libraries.features.FeatureFlag
import ie.nordavex.extremepush.ExtremePushCore
import org.koin.core.module.Module

/**
 * The app: its settings, pointing at the local API and tracker stand-in, and its own Koin module.
 * Open for the tests' TestLayaApplication, which Robolectric starts in its place.
 */
open class LayaApplication : BaseApplication() {
    override val flagSecureEnabled = true
    override val showMenu = true
    override val alwaysHideMenu = false
    override val appName = "Laya"
    override val versionName = "1.0"
    override val buildType = "LayaApp"
    override val storageKey = "laya"
    override val logoResId: Int? = R.drawable.logo
    override val rhsLogoResId: Int? = R.drawable.ic_health
    override val fileProviderAuthority = "com.obvono.laya.fileprovider"
    override val matomoBaseUrl = "http://localhost:8765/matomo.php"
    override val matomoAuthToken = ""
    override val matomoSiteId = "1"
    override val customerTrackerName = "customer"
    override val matomoTrackingUrl = "http://localhost:8765/matomo.php"
    override val extraModules: Array<Module> = arrayOf(getLayaModule())

    override fun onCreate() {
        // super.onCreate() runs first, so whatever the base class sets up in onCreate is in place
        // before the flag check and the push SDK start.
        super.onCreate()
        if (FeatureFlag.EXTREME_PUSH.isEnabled(this)) {
            ExtremePushCore.start(this)
        }
    }
}
