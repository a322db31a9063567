// Stand-in for the Turbo WebView navigator (a fork of the public Turbo Android library; not served):
// a navigation destination: its location, the session it shows and the navigation it asks for.
package dev.fenlario.turbo.nav

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigator
import dev.fenlario.turbo.R
import dev.fenlario.turbo.session.TurboSession
import dev.fenlario.turbo.session.TurboSessionNavHostFragment
import dev.fenlario.turbo.visit.TurboVisitOptions

interface TurboNavDestination {
    val fragment: Fragment
        get() = this as Fragment

    val location: String
        get() = fragment.requireArguments().getString(TurboSessionNavHostFragment.ARG_LOCATION)!!

    val navHost: TurboSessionNavHostFragment
        get() = fragment.parentFragment as TurboSessionNavHostFragment

    val session: TurboSession
        get() = navHost.session

    fun toolbarForNavigation(): Toolbar? = fragment.view?.findViewById(R.id.toolbar)

    fun shouldNavigateTo(newLocation: String): Boolean = true

    fun navigate(
        location: String,
        options: TurboVisitOptions = TurboVisitOptions(),
        bundle: Bundle? = null,
        extras: FragmentNavigator.Extras? = null
    ) {
        if (navHost.pathConfiguration.isKeptInApp(location) || shouldNavigateTo(location)) {
            navHost.navigate(location, options)
        }
    }

    fun navigateBack() {
        navHost.navController.popBackStack()
    }
}
