package com.obvono.libraries.messaging.di

import com.obvono.libraries.messaging.FirebaseTokenHandler
import com.obvono.libraries.messaging.TokenProvider
import com.obvono.libraries.messaging.NuaFirebaseInstanceIdService
import org.koin.core.module.Module
import org.koin.dsl.module

val messagingModule = module { defineModule(this) }

private fun defineModule(module: Module) {
    // Bound as TokenProvider, so callers inject the interface and share one instance and one
    // LiveData.
    module.single<TokenProvider> {
        FirebaseTokenHandler(
            context = get(),
            logger = get()
        )
    }
    module.single { NuaFirebaseInstanceIdService() }
}
