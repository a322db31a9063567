/*
 * Registers deep-link handling with Koin as two singletons, the DeeplinkStorage implementation and
 * the DeeplinkHandler built on it, exposed through getModule.
 */
package com.obvono.libraries.deeplinking.di

import com.obvono.libraries.deeplinking.DeepLinkManager
import com.obvono.libraries.deeplinking.DeeplinkHandler
import com.obvono.libraries.deeplinking.localstorage.DeepLinkStorage
import com.obvono.libraries.deeplinking.localstorage.DeeplinkStorage
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

private val module: Module = module { defineModule(this) }

fun getModule(): Module {
    return module
}

private fun defineModule(module: Module) {
    module.run {
        single<DeeplinkHandler> { createDeepLinkingService(this, it) }
        single<DeeplinkStorage> { createDeepLinkStorage(this, it) }
    }
}

private fun createDeepLinkingService(scope: Scope, params: ParametersHolder): DeeplinkHandler {
    // Both arguments are resolved from the scope by type: a SessionManager and the DeeplinkStorage
    // singleton declared in this module.
    return DeepLinkManager(scope.get(), scope.get())
}

private fun createDeepLinkStorage(scope: Scope, params: ParametersHolder): DeeplinkStorage {
    // The KeyValueStore is resolved from the scope by type.
    return DeepLinkStorage(scope.get())
}
