// Stand-in for the Turbo WebView navigator (a fork of the public Turbo Android library; not served):
// the path configuration, rules whose URL patterns (regular expressions) give a location its
// properties, "uri" naming the destination. Keyed domain lists added at run time keep URLs on those
// domains (or their subdomains) in the app.
package dev.fenlario.turbo.config

import android.content.Context
import android.net.Uri
import org.json.JSONObject

class TurboPathConfiguration(private val context: Context) {
    data class Location(val assetFilePath: String? = null)

    private val rules = mutableListOf<Pair<List<Regex>, Map<String, String>>>()
    private val keyedPatterns = mutableMapOf<String, List<String>>()

    fun load(location: Location) {
        val json = JSONObject(context.assets.open(location.assetFilePath!!).bufferedReader().readText())
        val list = json.getJSONArray("rules")
        for (i in 0 until list.length()) {
            val rule = list.getJSONObject(i)
            val patterns = rule.getJSONArray("patterns").let { p -> (0 until p.length()).map { Regex(p.getString(it)) } }
            val properties = rule.getJSONObject("properties").let { p -> p.keys().asSequence().associateWith { p.getString(it) } }
            rules += patterns to properties
        }
    }

    /** Later rules override earlier ones. */
    fun properties(location: String): Map<String, String> =
        rules.filter { (patterns, _) -> patterns.any { it.containsMatchIn(location) } }
            .fold(emptyMap()) { merged, (_, properties) -> merged + properties }

    fun updatePatterns(key: String, patterns: List<String>) {
        keyedPatterns[key] = patterns
    }

    fun isKeptInApp(location: String): Boolean {
        val host = Uri.parse(location).host ?: return false
        return keyedPatterns.values.flatten().any { host == it || host.endsWith(".$it") }
    }
}
