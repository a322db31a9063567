// Stand-in for the Turbo WebView navigator (a fork of the public Turbo Android library; not served):
// how a visit changes the back stack.
package dev.fenlario.turbo.visit

import com.google.gson.annotations.SerializedName

enum class TurboVisitAction {
    @SerializedName("advance") ADVANCE,
    @SerializedName("replace") REPLACE,
    @SerializedName("reset") RESET
}

data class TurboVisitOptions(val action: TurboVisitAction = TurboVisitAction.ADVANCE)
