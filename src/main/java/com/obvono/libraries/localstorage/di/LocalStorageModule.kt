package com.obvono.libraries.localstorage.di

import com.obvono.libraries.localstorage.EncryptedStorage
import com.obvono.libraries.localstorage.InMemoryKeyValueStore
import com.obvono.libraries.localstorage.KeyValueStore
import com.obvono.libraries.localstorage.PersistentStore
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Defines all Koin bindings for local storage services.
 *
 * Registers the following singleton services:
 * - [PersistentStore]: Encrypted storage implementation backed by Android's
 *   EncryptedSharedPreferences. Falls back to plain SharedPreferences on emulators.
 * - [KeyValueStore]: In-memory key-value store for temporary or lightweight data.
 *
 * All dependencies use lazy initialization and are created on first access.
 */
private val module = module {
    // get() resolves a Context from the Koin graph, so one must be registered; the store opens its
    // preferences on first use, not at injection.
    single<PersistentStore> { EncryptedStorage(get()) }
    // A single shared instance, so values last for the Koin application's lifetime and are gone
    // when the process ends.
    single<KeyValueStore> { InMemoryKeyValueStore() }
}

/**
 * Returns the Koin module containing local storage bindings.
 *
 * @return The [Module] instance for local storage dependencies.
 */
fun getModule(): Module = module
