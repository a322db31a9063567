package com.obvono.libraries.navigation.di

import com.obvono.libraries.navigation.utils.DefaultUrlResolver
import com.obvono.libraries.navigation.utils.TextFormatter
import org.koin.core.scope.Scope
import org.koin.dsl.module

val navigationModule = module {
    single<TextFormatter>() { createNavigationPrefs() }
}

private fun Scope.createNavigationPrefs(): TextFormatter = DefaultUrlResolver(this.get())
