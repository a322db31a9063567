/*
 * Registers the biometric components with Koin. The dialog and authenticator are factories, built
 * anew on each request; the auth manager and credentials storage are singletons. Each create
 * function resolves constructor arguments from the scope by type. The dialog and authenticator
 * also take the activity from the first lookup parameter.
 */
package com.obvono.libraries.biometrics.di

import com.obvono.libraries.biometrics.BiometricAuthenticator
import com.obvono.libraries.biometrics.BiometricAuthenticatorImpl
import com.obvono.libraries.biometrics.BiometricDialog
import com.obvono.libraries.biometrics.FallbackBiometricDialog
import com.obvono.libraries.biometrics.localstorage.BiometricAuthManager
import com.obvono.libraries.biometrics.localstorage.BiometricPreferences
import com.obvono.libraries.biometrics.localstorage.CredentialStorage
import com.obvono.libraries.biometrics.localstorage.CredentialsStorage
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

val biometricModule = module {
    defineBiometricModule()
}

private fun Module.defineBiometricModule() {
    // Factories, because each instance needs the caller's activity, passed as parameter 0 at
    // lookup.
    factory<BiometricDialog> { createBiometricDialog(this, it) }
    factory<BiometricAuthenticator> { createBiometricAuthenticator(this, it) }
    // Singletons: every dialog and authenticator shares one instance of each.
    single<BiometricAuthManager> { createBiometricAuthManager(this, it) }
    single<CredentialsStorage> { createCredentialsStorage(this, it) }
}

/**
 * The four scope lookups fill context, auth manager, credentials storage and session manager by
 * their declared types, in constructor order.
 */
private fun createBiometricDialog(
    factory: Scope,
    params: ParametersHolder
): BiometricDialog =
    FallbackBiometricDialog(
        factory.get(),
        factory.get(),
        factory.get(),
        factory.get(),
        params.get(0)
    )

/**
 * Same pattern: context, credentials storage, auth manager and log come from the scope, the
 * activity from the parameters.
 */
private fun createBiometricAuthenticator(
    factory: Scope,
    params: ParametersHolder
): BiometricAuthenticator =
    BiometricAuthenticatorImpl(
        factory.get(),
        factory.get(),
        factory.get(),
        factory.get(),
        params.get(0)
    )

private fun createBiometricAuthManager(
    factory: Scope,
    params: ParametersHolder
): BiometricAuthManager =
    BiometricPreferences(
        factory.get(),
        factory.get()
    )

/**
 * Both constructor arguments are resolved from the scope by their declared types.
 */
private fun createCredentialsStorage(
    factory: Scope,
    params: ParametersHolder
): CredentialsStorage =
    CredentialStorage(
        factory.get(),
        factory.get()
    )
