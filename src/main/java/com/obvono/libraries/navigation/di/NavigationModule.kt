/*
 * Koin module with one shared UrlResolver, a DefaultUrlResolver whose constructor argument comes
 * from the same scope through get().
 */
package com.obvono.libraries.navigation.di

import com.obvono.libraries.navigation.utils.DefaultUrlResolver
import com.obvono.libraries.navigation.utils.UrlResolver
import org.koin.core.scope.Scope
import org.koin.dsl.module

val navigationModule = module {
    single<UrlResolver>() { createUrlResolver() }
}

private fun Scope.createUrlResolver(): UrlResolver = DefaultUrlResolver(this.get())
