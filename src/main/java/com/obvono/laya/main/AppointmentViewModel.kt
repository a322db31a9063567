package com.obvono.laya.main

import androidx.lifecycle.ViewModel
import com.obvono.libraries.deeplinking.DeeplinkHandler

class AppointmentViewModel(private val deeplinkService: DeeplinkHandler) : ViewModel() {

    fun openDeepLink(url: String) {
        // Unlike SubmissionsViewModel, emit is not passed here, so its default applies.
        deeplinkService.setDeeplinkUrl(url, override = true)
    }

    fun saveFlag(value: String) {
        deeplinkService.setPendingUrl(value)
    }

}
