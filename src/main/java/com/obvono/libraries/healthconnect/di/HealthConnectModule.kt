/*
 * Wires Health Connect into Koin, with one shared permission requester and a fresh view model for
 * each injection.
 */
package com.obvono.libraries.healthconnect.di

import com.obvono.libraries.healthconnect.HealthConnectManager
import com.obvono.libraries.healthconnect.HealthPermissionRequester
import com.obvono.libraries.healthconnect.screens.HealthConnectViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * Koin module for the Health Connect module
 */
val healthConnectModule = module {
    // Bound only as HealthPermissionRequester, so this single manager is reached through that
    // type.
    single<HealthPermissionRequester> { HealthConnectManager(androidContext()) }
    factory { HealthConnectViewModel(get()) }
}
