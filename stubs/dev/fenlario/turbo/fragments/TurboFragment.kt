// Stand-in for the Turbo WebView navigator (a fork of the public Turbo Android library; not served):
// a fragment destination.
package dev.fenlario.turbo.fragments

import androidx.fragment.app.Fragment
import dev.fenlario.turbo.nav.TurboNavDestination

abstract class TurboFragment : Fragment(), TurboNavDestination
