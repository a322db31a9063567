/*
 * Lets the UI request a page reload by forwarding the request to the navigation controller.
 */
package com.obvono.libraries.common.turbo.main

import androidx.lifecycle.ViewModel
import com.obvono.libraries.navigation.NavigationController

class NavigationViewModel(
    private val navigationService: NavigationController,
) : ViewModel() {
    fun reload() {
        navigationService.reload()
    }
}
