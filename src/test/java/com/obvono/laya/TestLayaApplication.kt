/*
 * The startup provider is registered by hand, and then the app's own onCreate runs unchanged.
 */
package com.obvono.laya

import androidx.startup.InitializationProvider
import org.robolectric.Robolectric

/**
 * The app as Robolectric starts it in tests (it takes "Test" + the manifest's application class):
 * first what a device does before onCreate and Robolectric's tests leave out, the manifest's
 * startup provider (WorkManager, the process lifecycle). Its state is per process, so only the
 * first application of a Robolectric sandbox sets it up.
 */
class TestLayaApplication : LayaApplication() {
    override fun onCreate() {
        // The authority is the package name plus ".androidx-startup", the default under which
        // androidx startup declares InitializationProvider.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "$packageName.androidx-startup")
        super.onCreate()
    }
}
