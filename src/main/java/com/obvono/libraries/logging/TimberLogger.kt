package com.obvono.libraries.logging

import timber.log.Timber

/**
 * Timber-backed [LogFilter] implementation that routes log messages through Timber pipeline.
 *
 * Each message is tagged with [TAG] so it can be easily filtered in device/emulator logs.
 *
 * @property logLevel Configured level that decides which messages are logged.
 */
class TimberLogger(
    private val logLevel: LogLevel
) : LogFilter {

    /**
     * A message is logged when logLevel is at or past its level in LogLevel's ordering; each call
     * returns true only when the message was sent to Timber.
     */
    companion object {
        /** Common Timber tag used by this logger implementation. */
        private const val TAG = "SAMPLEAPP"
    }

    /**
     * Logs a message at INFO level if [logLevel] allows it.
     */
    override fun info(log: String): Boolean =
        (logLevel >= LogLevel.INFO).also { if (it) Timber.tag(TAG).i(log) }

    /**
     * Logs a message at WARNING level if [logLevel] allows it.
     */
    override fun warning(log: String): Boolean =
        (logLevel >= LogLevel.WARNING).also { if (it) Timber.tag(TAG).w(log) }

    /**
     * Logs a message at ERROR level regardless of [logLevel].
     */
    override fun error(log: String): Boolean {
        // Ignores logLevel, so errors are always logged and the call always returns true.
        Timber.tag(TAG).e(log)

        return true
    }

    /**
     * Logs a message at VERBOSE level if [logLevel] allows it.
     */
    override fun verbose(log: String): Boolean =
        (logLevel >= LogLevel.VERBOSE).also { if (it) Timber.tag(TAG).v(log) }
}
