/*
 * Forwards a submissions deep link to the injected DeeplinkHandler with both boolean arguments
 * true, and stores the video deep-link flag string unchanged.
 */
package com.obvono.laya.main

import androidx.lifecycle.ViewModel
import com.obvono.libraries.deeplinking.DeeplinkHandler

class SubmissionsViewModel(private val deeplinkService: DeeplinkHandler) : ViewModel() {

    fun openDeepLink(url: String) {
        // Passes isHostedApp = true, unlike AppointmentViewModel, which passes false.
        deeplinkService.setDeeplinkUrl(url, true, true)
    }

    fun saveFlag(value: String) {
        deeplinkService.setVideoDeeplinkFlag(value)
    }

}
