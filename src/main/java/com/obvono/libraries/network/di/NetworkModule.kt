/*
 * Registers ConnectivityNetworkStatus in Koin as the single NetworkConnectivity, built from the
 * injected Context and a log filter passed as the first parameter when it is first resolved.
 */
package com.obvono.libraries.network.di

import android.content.Context
import com.obvono.libraries.network.ConnectivityNetworkStatus
import com.obvono.libraries.network.NetworkConnectivity
import org.koin.core.module.Module
import org.koin.dsl.module

val networkModule = module {
    defineNetworkModule(this)
}

private fun defineNetworkModule(it: Module) {
    it.single<NetworkConnectivity> { params ->
        ConnectivityNetworkStatus(
            get<Context>(),
            params.get(0)
        )
    }
}
