/*
 * Holds what the main session needs from DI: the JavaScript message handler, and the base URL,
 * which is read once at construction.
 */
package com.obvono.libraries.common.turbo.navigation

import androidx.lifecycle.ViewModel
import com.obvono.features.devsettings.localstorage.DevSettingsStorage
import com.obvono.libraries.common.main.JsMessageHandler

class SessionViewModel(
    devSettingsStorage: DevSettingsStorage,
    val jsMessageService: JsMessageHandler
): ViewModel() {

    val baseUrl = devSettingsStorage.getBaseUrl()
}
