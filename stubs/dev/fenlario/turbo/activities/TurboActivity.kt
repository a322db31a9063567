// Stand-in for the Turbo WebView navigator (a fork of the public Turbo Android library; not served):
// an activity that hosts Turbo sessions through its delegate.
package dev.fenlario.turbo.activities

import dev.fenlario.turbo.delegates.TurboActivityDelegate

interface TurboActivity {
    var delegate: TurboActivityDelegate
}
