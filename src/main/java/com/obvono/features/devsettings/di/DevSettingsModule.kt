/*
 * Builds a Koin module that binds both storage interfaces to their local implementations as
 * singletons; getDevSettingsModule returns that same module instance on every call.
 */
package com.obvono.features.devsettings.di

import com.obvono.features.devsettings.localstorage.ConsentStorage
import com.obvono.features.devsettings.localstorage.DevSettingsStorage
import com.obvono.features.devsettings.localstorage.LocalConsentStorage
import com.obvono.features.devsettings.localstorage.LocalDevSettingsStorage
import org.koin.core.module.Module
import org.koin.dsl.module

object DevSettingsModule {

    /**
     * The storage key is parameter 0 of the first resolution; later ones pass none.
     */
    private val module = module {
        // The two get() calls resolve a Context and a PersistentStore, which other loaded modules
        // have to define.
        single<DevSettingsStorage> { params -> LocalDevSettingsStorage(get(), get(), params.get(0)) }
        single<ConsentStorage> { LocalConsentStorage(get()) }
    }

    fun getDevSettingsModule(): Module = module
}
