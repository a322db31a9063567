// Stand-in for the Turbo WebView navigator (a fork of the public Turbo Android library; not served):
// the path-configuration uri under which a fragment is a navigation destination.
package dev.fenlario.turbo.nav

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class TurboNavGraphDestination(val uri: String)
