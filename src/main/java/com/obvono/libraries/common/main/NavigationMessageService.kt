/*
 * A second JavaScript bridge, which handles web-page messages that change the navigation chrome.
 * It shows or hides the menu button, hides the side menu, sets the title and resets navigation to
 * the login or dashboard root. Unlike JsMessageService, it drops null messages without logging,
 * calls the services directly on the bridge thread and does not log every incoming message. Models
 * are parsed through parseJsonAndDispatch, and anything thrown inside a branch is caught and
 * logged with the raw message.
 */
package com.obvono.libraries.common.main

import com.obvono.libraries.common.extensions.parseJsonAndDispatch
import com.obvono.libraries.common.menu.MenuRepository
import com.obvono.libraries.common.menu.model.HideSideMenu
import com.obvono.libraries.logging.LogFilter
import com.obvono.libraries.navigation.NavigationController
import com.obvono.libraries.navigation.model.SetTitle
import com.obvono.libraries.navigation.model.Visit
import com.squareup.moshi.Moshi
import org.json.JSONObject
import org.koin.core.component.KoinComponent

class NavigationMessageService(
    private val navigationService: NavigationController,
    private val menuService: MenuRepository,
    private val moshi: Moshi,
    private val log: LogFilter
) : JsBridge, KoinComponent {

    @android.webkit.JavascriptInterface
    override fun postMessage(jsMessage: String?) {
        if (jsMessage == null) {
            return
        }
        try {
            val json = JSONObject(jsMessage)
            val name = json.optString("name")
            when (name) {
                "showBackButton" -> {
                    // Showing the back button is expressed as hiding the menu button. The two
                    // share one visibility flag.
                    navigationService.setMenuButtonVisible(false)
                }
                "showMenuButton" -> {
                    navigationService.setMenuButtonVisible(true)
                }
                "hideBackButton" -> {
                    parseJsonAndDispatch(HideSideMenu::class.java, "ACME JS MESSAGE SERVICE:: postMessage::", jsMessage) {
                        applyHideSideMenu(it)
                    }
                }
                "returnToLogin" -> {
                    // An empty path resets to the login root, while returnToDashboard uses "/".
                    navigationService.requestVisit(Visit("", "resetRoot"))
                }
                "returnToDashboard" -> {
                    navigationService.requestVisit(Visit("/", "resetRoot"))
                }
                "setTitle" -> {
                    parseJsonAndDispatch(SetTitle::class.java, "ACME JS MESSAGE SERVICE:: postMessage::", jsMessage) {
                        applySetTitle(it)
                    }
                }
                "cookiePreference" -> {
                }
                else -> {
                    // Unknown names are logged and ignored. cookiePreference is accepted but does
                    // nothing.
                    log.info("ACME JS MESSAGE SERVICE:: postMessage:: Unhandled jsMessage: $name")
                }
            }
        } catch (e: Exception) {
            log.error("ACME JS MESSAGE SERVICE:: postMessage:: error $jsMessage ${e.message}")
        }
    }

    private fun applySetTitle(setTitle: SetTitle) {
        navigationService.setTitle(setTitle.data.title)
    }

    private fun applyHideSideMenu(hideSideMenu: HideSideMenu) {
        // Same rule as in JsMessageService: the menu is hidden unless result is exactly "false".
        menuService.setSideMenuHidden(hideSideMenu.data.result != "false")
    }
}
