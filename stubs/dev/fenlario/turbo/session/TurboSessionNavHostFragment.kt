// Stand-in for the Turbo WebView navigator (a fork of the public Turbo Android library; not served):
// a nav host with one session. It builds its navigation graph from the registered fragments and
// their destination uris, starts on the start location, and routes each location to the destination
// the path configuration names, pushing, replacing or resetting the back stack as the visit asks.
package dev.fenlario.turbo.session

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavArgument
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavOptions
import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import dev.fenlario.turbo.config.TurboPathConfiguration
import dev.fenlario.turbo.nav.TurboNavDestination
import dev.fenlario.turbo.nav.TurboNavGraphDestination
import dev.fenlario.turbo.visit.TurboVisitAction
import dev.fenlario.turbo.visit.TurboVisitOptions
import kotlin.reflect.KClass

abstract class TurboSessionNavHostFragment : NavHostFragment() {
    abstract val sessionName: String
    abstract val startLocation: String
    abstract val pathConfigurationLocation: TurboPathConfiguration.Location
    abstract val registeredActivities: List<KClass<out AppCompatActivity>>
    abstract val registeredFragments: List<KClass<out Any>>

    lateinit var session: TurboSession
        private set

    lateinit var pathConfiguration: TurboPathConfiguration
        private set

    private val destinationIds = mutableMapOf<String, Int>()

    val currentDestination: TurboNavDestination?
        get() = childFragmentManager.primaryNavigationFragment as? TurboNavDestination

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pathConfiguration = TurboPathConfiguration(requireContext())
        session = TurboSession(sessionName, this, WebView(requireContext()))
        onSessionCreated()
        navController.setGraph(buildGraph(), bundleOf(ARG_LOCATION to startLocation))
    }

    /** Loads the path configuration; subclasses set up the session's WebView after it. */
    open fun onSessionCreated() {
        pathConfiguration.load(pathConfigurationLocation)
    }

    private fun buildGraph(): NavGraph {
        val fragments = navController.navigatorProvider.getNavigator(FragmentNavigator::class.java)
        val graph = NavGraph(navController.navigatorProvider.getNavigator(NavGraphNavigator::class.java))
        graph.id = View.generateViewId()
        registeredFragments.forEach { fragment ->
            val destination = fragments.createDestination().apply {
                id = View.generateViewId()
                setClassName(fragment.java.name)
                addArgument(ARG_LOCATION, NavArgument.Builder().setType(NavType.StringType).setIsNullable(true).build())
            }
            graph.addDestination(destination)
            destinationIds[fragment.java.getAnnotation(TurboNavGraphDestination::class.java)!!.uri] = destination.id
        }
        graph.setStartDestination(destinationFor(startLocation))
        return graph
    }

    private fun destinationFor(location: String): Int =
        destinationIds[pathConfiguration.properties(location)["uri"]] ?: destinationIds.values.first()

    fun navigate(location: String, options: TurboVisitOptions = TurboVisitOptions()) {
        val stack = NavOptions.Builder()
        when (options.action) {
            TurboVisitAction.REPLACE -> navController.currentDestination?.let { stack.setPopUpTo(it.id, true) }
            TurboVisitAction.RESET -> stack.setPopUpTo(navController.graph.id, true)
            else -> {}
        }
        navController.navigate(destinationFor(location), bundleOf(ARG_LOCATION to location), stack.build())
    }

    /** Back to the start location, with the session's WebView reloaded. */
    fun reset() {
        navController.popBackStack(navController.graph.startDestinationId, false)
        session.webView.reload()
    }

    companion object {
        const val ARG_LOCATION = "location"
    }
}
