/*
 * Exposes a Koin module that registers PermissionResolver, built as a PermissionHelper from the
 * Context already held in the Koin graph.
 */
package com.obvono.libraries.components.di

import android.content.Context
import com.obvono.libraries.components.permissions.PermissionHelper
import com.obvono.libraries.components.permissions.PermissionResolver
import org.koin.core.module.Module
import org.koin.core.scope.Scope
import org.koin.dsl.module

private val module: Module = module(createdAtStart = false) {
    configure()
}

val permissionsModule: Module
    get() = module

private fun Module.configure() {
    // A factory definition builds a new helper on every injection, so no instance is shared.
    factory<PermissionResolver> { createPermissions() }
}

/**
 * get<Context>() fails at resolution time if no Context is registered.
 */
private fun Scope.createPermissions(): PermissionResolver {
    return PermissionHelper(get<Context>())
}
