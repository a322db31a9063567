/*
 * Koin singletons that wire the session library together, each created once on first lookup and
 * then shared. SessionManagerImpl sits on top and uses ServerLogout as its SessionApi,
 * HeartbeatService as its SessionHeartbeat, and LocalSessionStorage. HeartbeatService in turn uses
 * SessionChecker as its SessionApiClient, along with the shared CoroutineScope. Both API classes
 * send requests through PinnedRequestQueueProvider, which wraps the single Volley queue and the
 * same local storage. Context, LogFilter, MatomoService, NetworkConnectivity, PersistentStore,
 * KeyValueStore and DevSettingsStorage must come from other loaded modules.
 */
package com.obvono.libraries.session.di

import android.content.Context
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import com.obvono.libraries.session.SessionManager
import com.obvono.libraries.session.SessionManagerImpl
import com.obvono.libraries.session.RequestQueueProvider
import com.obvono.libraries.session.PinnedRequestQueueProvider
import com.obvono.libraries.session.apis.SessionApi
import com.obvono.libraries.session.apis.SessionApiClient
import com.obvono.libraries.session.apis.ServerLogout
import com.obvono.libraries.session.apis.SessionChecker
import com.obvono.libraries.session.localstorage.LocalStorage
import com.obvono.libraries.session.localstorage.LocalSessionStorage
import com.obvono.libraries.session.services.HeartbeatService
import com.obvono.libraries.session.services.SessionHeartbeat
import com.obvono.libraries.logging.LogFilter
import com.obvono.libraries.matomo.MatomoService
import com.obvono.libraries.network.NetworkConnectivity
import com.obvono.libraries.localstorage.KeyValueStore
import com.obvono.libraries.localstorage.PersistentStore
import com.obvono.features.devsettings.localstorage.DevSettingsStorage

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import org.koin.dsl.module

/**
 * Koin module providing the dependencies of the Session Library
 */
val sessionModule = module {
    // SupervisorJob keeps one failing child coroutine from cancelling the rest, and Main.immediate
    // skips redispatch when already on the main thread.
    single { CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate) }
    // Each get() is resolved by the matching parameter type of provideSessionManager, in order.
    single<SessionManager> { provideSessionManager(get(), get(), get(), get(), get(), get()) }
    // One instance is shared by the session manager, the heartbeat and the queue provider, so they
    // all see the same stored session.
    single<LocalStorage> { provideLocalStorage(get(), get()) }
    single<SessionHeartbeat> { provideHeartbeatService(get(), get(), get(), get()) }
    single<RequestQueueProvider> { provideRequestQueueProvider(get(), get(), get()) }
    // There is no explicit type here, so this is bound under the inferred return type of
    // Volley.newRequestQueue, which the queue provider requests.
    single { provideRequestQueue(get()) }


    // default (real) implementations of the API
    single<SessionApi> { provideServerLogout(get(), get(), get(), get()) }
    // This binding is separate from the SessionApi binding, although both are built from the same
    // four dependencies.
    single<SessionApiClient> { provideSessionChecker(get(), get(), get(), get()) }
}

private fun provideSessionManager(
    context: Context,
    logger: LogFilter,
    matomoService: MatomoService,
    sessionApi: SessionApi,
    heartbeatService: SessionHeartbeat,
    localStorage: LocalStorage
) = SessionManagerImpl(
    context, logger, matomoService, sessionApi, heartbeatService, localStorage
)

private fun provideLocalStorage(
    persistentStorage: PersistentStore,
    keyValueStore: KeyValueStore
) = LocalSessionStorage(
    persistentStorage,
    keyValueStore
)

private fun provideHeartbeatService(
    log: LogFilter, localStorage: LocalStorage, api: SessionApiClient, scope : CoroutineScope
) = HeartbeatService(
    log, localStorage, api, scope
)

private fun provideRequestQueueProvider(
    context: Context,
    localStorage: LocalStorage,
    requestQueue: RequestQueue
) = PinnedRequestQueueProvider(
    context, localStorage, requestQueue
)

/**
 * Volley.newRequestQueue creates the queue and starts it, so the app holds a single running queue.
 */
private fun provideRequestQueue(context: Context) = Volley.newRequestQueue(context)

private fun provideServerLogout(
    log: LogFilter,
    requestQueueProvider: RequestQueueProvider,
    networkConnectivity: NetworkConnectivity,
    devSettingsStorage: DevSettingsStorage
) =
    ServerLogout(
        log, requestQueueProvider, networkConnectivity, devSettingsStorage
    )

private fun provideSessionChecker(
    log: LogFilter,
    requestQueueProvider: RequestQueueProvider,
    networkConnectivity: NetworkConnectivity,
    devSettingsStorage: DevSettingsStorage
) =
    SessionChecker(
        log, requestQueueProvider, networkConnectivity, devSettingsStorage
    )
