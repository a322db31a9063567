// Stand-in for the Turbo WebView navigator (a fork of the public Turbo Android library; not served):
// what an activity asks of the nav host that it holds.
package dev.fenlario.turbo.delegates

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavBackStackEntry
import dev.fenlario.turbo.nav.TurboNavDestination
import dev.fenlario.turbo.session.TurboSessionNavHostFragment
import dev.fenlario.turbo.visit.TurboVisitOptions
import kotlinx.coroutines.flow.StateFlow

class TurboActivityDelegate(
    private val activity: AppCompatActivity,
    @IdRes private val currentNavHostFragmentId: Int
) {
    private val navHost: TurboSessionNavHostFragment
        get() = activity.supportFragmentManager.findFragmentById(currentNavHostFragmentId) as TurboSessionNavHostFragment

    val currentNavDestination: TurboNavDestination?
        get() = navHost.currentDestination

    /** The back stack, the graph's entry first. */
    @Suppress("RestrictedApi")
    val backQueue: List<NavBackStackEntry>
        get() = navHost.navController.currentBackStack.value

    val visibleEntries: StateFlow<List<NavBackStackEntry>>
        get() = navHost.navController.visibleEntries

    fun navigate(location: String, options: TurboVisitOptions = TurboVisitOptions(), bundle: Bundle? = null) {
        currentNavDestination?.navigate(location, options, bundle) ?: navHost.navigate(location, options)
    }

    fun navigateUp() {
        navHost.navController.navigateUp()
    }

    fun navigateBack() {
        navHost.navController.popBackStack()
    }

    /**
     * This stub ignores displayProgress and just reloads the session's WebView, unlike Turbo
     * Android, which refreshes the current destination and uses the flag to decide whether
     * progress shows.
     */
    fun refresh(displayProgress: Boolean = true) {
        navHost.session.reload()
    }

    fun resetNavHostFragments() {
        navHost.reset()
    }

    fun updatePatterns(key: String, patterns: List<String>) {
        navHost.pathConfiguration.updatePatterns(key, patterns)
    }
}
