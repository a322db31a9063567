/*
 * Registers four Koin singletons for Matomo tracking. The MatomoService and TrackerControl
 * definitions each build their own Matomo tracker from caller-supplied positional parameters.
 * AppMetricsService is built from the Context and an OrientationProvider taken from the container.
 * Resolving MatomoService therefore pulls in AppMetricsService and, through it,
 * OrientationProvider. Because every definition is a single, parameters only matter on the first
 * resolution; later calls get the cached instance whatever they pass.
 */
package com.obvono.libraries.matomo.di

import android.content.Context
import com.obvono.features.devsettings.localstorage.ConsentStorage
import com.obvono.features.devsettings.localstorage.DevSettingsStorage
import com.obvono.libraries.logging.LogFilter
import com.obvono.libraries.matomo.AppTrackingEventTracker
import com.obvono.libraries.matomo.MatomoConsentTracker
import com.obvono.libraries.matomo.MatomoService
import com.obvono.libraries.matomo.TrackerControl
import com.obvono.libraries.matomo.services.AndroidDeviceInfo
import com.obvono.libraries.matomo.services.AppMetricsService
import com.obvono.libraries.matomo.services.OrientationMonitor
import com.obvono.libraries.matomo.services.OrientationProvider
import com.obvono.libraries.network.NetworkConnectivity
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module
import org.matomo.sdk.Matomo
import org.matomo.sdk.TrackerBuilder

/**
 * The registrations are applied by defineModule to the module being built here.
 */
val module: Module = module { defineModule(this) }

private fun defineModule(module: Module) {
    // Expects parameters in order: 0 the tracker API URL, 1 the site id as a decimal string, 2 the
    // tracker name, 3 a DevSettingsStorage, 4 a NetworkConnectivity.
    module.single<MatomoService> { params ->
        createMatomoTracker(this, params)
    }

    // Uses only parameters 0 to 2, and gets a tracker from a separate build call rather than the
    // one behind MatomoService.
    module.single<TrackerControl> { params ->
        createMatomoAnalytics(this, params)
    }

    // Needs no parameters; its OrientationProvider dependency is resolved from the container.
    module.single<AppMetricsService> { params ->
        createDeviceInfo(this, params)
    }

    // Takes no parameters; the same instance is shared by every AppMetricsService user.
    module.single<OrientationProvider> { params ->
        createOrientationService(this, params)
    }
}

// Matomo tracker creation
private fun createMatomoTracker(scope: Scope, params: ParametersHolder): MatomoService {
    // Parameter 1 is parsed here: "7" gives site id 7, while "7a" throws NumberFormatException
    // before any tracker is built.
    val matomoSdk = TrackerBuilder
        .createDefault(params.get<String>(0), Integer.parseInt(params.get<String>(1)))
        .setTrackerName(params.get<String>(2))
        .build(Matomo.getInstance(scope.get<Context>()))

    // Resolving this may create OrientationMonitor, whose constructor starts listening for
    // orientation changes.
    val deviceMetaData = scope.get<AppMetricsService>()

    // These two come from the caller's parameters, not from the container.
    val devSettingsStorage = params.get<DevSettingsStorage>(3)
    val networkConnectivity = params.get<NetworkConnectivity>(4)

    val logFilter = scope.get<LogFilter>()

    return AppTrackingEventTracker(
        tracker = matomoSdk,
        appMetricsService = deviceMetaData,
        devSettingsStorage = devSettingsStorage,
        networkService = networkConnectivity,
        log = logFilter
    )
}

// Analytics implementation
private fun createMatomoAnalytics(scope: Scope, params: ParametersHolder): TrackerControl {
    val matomoSdk = TrackerBuilder
        .createDefault(params.get<String>(0), Integer.parseInt(params.get<String>(1)))
        .setTrackerName(params.get<String>(2))
        .build(Matomo.getInstance(scope.get<Context>()))

    // ConsentStorage is resolved from the container, unlike DevSettingsStorage, which
    // MatomoService receives as a parameter.
    val consentStorage = scope.get<ConsentStorage>()
    val logFilter: LogFilter = scope.get()
    return MatomoConsentTracker(
        tracker = matomoSdk,
        consentStorage = consentStorage,
        log = logFilter
    )
}

// Device info implementation
private fun createDeviceInfo(scope: Scope, params: ParametersHolder): AppMetricsService {
    val context = scope.get<Context>()
    val orientationService = scope.get<OrientationProvider>()
    return AndroidDeviceInfo(context = context, orientationService = orientationService)
}

// Orientation service implementation
private fun createOrientationService(scope: Scope, params: ParametersHolder): OrientationProvider {
    val context = scope.get<Context>()

    val logFilter: LogFilter = scope.get()
    return OrientationMonitor(
        context = context,
        logFilter
    )
}
