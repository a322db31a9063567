package com.obvono.laya.main

import androidx.lifecycle.ViewModel
import com.obvono.libraries.deeplinking.DeeplinkHandler

class AppointmentViewModel(private val deeplinkService: DeeplinkHandler) : ViewModel() {

    fun openDeepLink(url: String) {
        // Unlike SubmissionsViewModel, isHostedApp (the third argument) stays false here.
        deeplinkService.setDeeplinkUrl(url, true, false)
    }

    fun saveFlag(value: String) {
        deeplinkService.setVideoDeeplinkFlag(value)
    }

}
