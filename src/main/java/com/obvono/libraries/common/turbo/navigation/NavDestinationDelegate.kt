/*
 * Decides, for each location the Turbo navigator proposes, whether it stays in the app or leaves
 * it. Internal tenant URLs and the listed partner hosts return true and load in-app. Mailto links
 * open a mail chooser. Everything else goes to Chrome. Both of those cases return false, so the
 * navigator does not load them itself. Settings and Context are fetched from Koin on every access,
 * because an interface cannot hold them as state.
 */
package com.obvono.libraries.common.turbo.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.MenuItem
import com.obvono.features.devsettings.localstorage.DevSettingsStorage
import com.obvono.libraries.common.StringIds
import com.obvono.libraries.common.ResourceIds
import com.obvono.libraries.common.utils.ActivityLauncher
import com.obvono.libraries.common.utils.MailToUri
import dev.fenlario.turbo.nav.TurboNavDestination
import org.koin.java.KoinJavaComponent

interface NavDestinationDelegate: TurboNavDestination {

    private fun isInternalUrl(url: String): Boolean {
        val isTenantUrl = url.startsWith(devSettings.getBaseUrl())
        // Login pages count on the app's own host only.
        val isTenantHost = Uri.parse(url).host == Uri.parse(devSettings.getBaseUrl()).host
        // `or` and `and` do not short-circuit, so every dev-settings check runs. A URL on the base
        // URL's host but outside its prefix counts only if it contains "/login/" or "/loginapp/".
        val isInternal = isTenantUrl or devSettings.isWhitelistedUrl(url) or devSettings.isTrustedUrl(url) or (isTenantHost and url.contains("/login/"))
        return isInternal or (isTenantHost and url.contains("/loginapp/"))
    }

    private val devSettings: DevSettingsStorage
        get() = KoinJavaComponent.getKoin().get<DevSettingsStorage>()

    private val context: Context
        get() = KoinJavaComponent.getKoin().get<Context>()

    /**
     * Null when there is no navigation toolbar or it has no menu.
     */
    fun findMenuItem(): MenuItem? {
        return toolbarForNavigation()?.menu?.findItem(
            ResourceIds.toolbarMenuItem)
    }

    override fun shouldNavigateTo(newLocation: String): Boolean {

        if(isInternalUrl(newLocation)) {
            return true
        }

        if (MailToUri.MailToParser.isMailtoUri(newLocation)) {
            val intent = MailToUri.MailToParser.createChooser(newLocation)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ActivityLauncher.launchIntent(context, intent, StringIds.mailAppNotFound)
            return false
        }

        // Special Handling: the partner sites' hosts and their subdomains
        val host = Uri.parse(newLocation).host.orEmpty()
        // The required dot lets host "a.d" match domain "d" but not host "xd". A URL without a
        // host becomes "", matches nothing, and is opened in Chrome.
        fun isHost(domain: String) = host == domain || host.endsWith(".$domain")
        if (isHost("portal.example")) {
            return true
        } else if (isHost("portal-staging.example")) {
            return true
        } else if (isHost("client-one.example")) {
            return true
        } else if (isHost("client-two.example")) {
            return true
        } else {
            ActivityLauncher.openInChrome(context, newLocation)
            return false
        }
    }
}
