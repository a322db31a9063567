/*
 * Builds a single Koin module, held in a private value, that supplies both deep-link view models
 * with an injected DeeplinkHandler.
 */
package com.obvono.laya.di

import com.obvono.laya.main.AppointmentViewModel
import com.obvono.laya.main.SubmissionsViewModel
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

private val module = defineModule()

fun getModule() = module

private fun defineModule() = module {

    viewModel { AppointmentViewModel(deeplinkService = get()) }

    viewModel { SubmissionsViewModel(deeplinkService = get()) }

}
