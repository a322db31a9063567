package com.obvono.libraries.logging

import android.webkit.ConsoleMessage

/**
 * Forwards WebView console messages to a provided [LogFilter] with source/line information.
 *
 * Maps Android [ConsoleMessage] levels to custom [LogFilter] methods of same level to keep consistency.
 *
 *
 * @property logger The log delegate used for output.
 */
class ConsoleMessageLogger(
    private val logger: LogFilter
) : ConsoleLogListener {

    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        // e.g. "WEB CONSOLE LOGGER:: source: app.js; line: 12; message: 'x'".
        val message = "WEB CONSOLE LOGGER:: " +
                "source: ${consoleMessage.sourceId()}; " +
                "line: ${consoleMessage.lineNumber()}; " +
                "message: '${consoleMessage.message()}'"

        // The result is the delegate's return value; DEBUG, LOG and any other level go to the
        // INFO-level method.
        return when (consoleMessage.messageLevel()) {
            ConsoleMessage.MessageLevel.TIP -> logger.verbose(message)

            // Errors ignore the configured level and always return true.
            ConsoleMessage.MessageLevel.ERROR -> logger.error(message)

            ConsoleMessage.MessageLevel.WARNING -> logger.warning(message)

            else -> logger.info(message) // DEBUG // LOG // UNKNOWN
        }
    }
}
