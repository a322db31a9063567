package com.obvono.libraries.logging

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber
import java.util.regex.Pattern

/**
 * Timber [Timber.Tree] implementation that logs to Android Logcat and Firebase Crashlytics.
 *
 * **Features:**
 * - Logs WARN and higher messages to Android Logcat
 * - Forwards INFO and higher messages to Firebase Crashlytics
 * - Records exceptions in Crashlytics for crash reporting
 * - Automatically extracts caller information when no tag is provided
 *
 * @property crashlytics FirebaseCrashlytics instance for crash reporting
 */
class CrashlyticsTree(
    private val crashlytics: FirebaseCrashlytics?
) : Timber.Tree() {

    companion object {
        /**
         * Strips trailing numeric suffixes so anonymous classes and lambdas report their enclosing
         * class, e.g. "a.b.Foo$1$2" becomes "a.b.Foo".
         */
        private val anonymousClassPattern = Pattern.compile("(\\$\\d+)+$")

        /**
         * Searches the stack trace for the first caller element not from Timber's logging infrastructure.
         *
         * Skips Timber's internal frames and returns the actual caller that initiated the log.
         *
         * @param throwable Exception containing the stack trace
         * @return The caller's StackTraceElement, or null if not found
         */
        private fun findCallerFrame(throwable: Throwable): StackTraceElement? {
            // Frame 0 is this tree's log(), where the Exception is created.
            val stackTrace = throwable.stackTrace
            // Skip the first 2 frames
            for (index in 2 until stackTrace.size) {
                val frame = stackTrace[index]
                // Filter out Timber's internal logger classes
                if (!frame.className.startsWith("timber.log.")) {
                    return frame
                }
            }
            // Null when every remaining frame belongs to Timber or the stack has two frames or
            // fewer.
            return null
        }

        /**
         * Logs a message directly to Android's Logcat system.
         *
         * Respects the specified priority level and includes exception stack trace if provided.
         *
         * @param priority Android log level
         * @param tag Log tag
         * @param message Message to log
         * @param throwable Optional exception to log
         */
        private fun logToAndroid(priority: Int, tag: String, message: String, throwable: Throwable?) {
            // Priorities outside VERBOSE to ASSERT are dropped silently.
            when (priority) {
                Log.VERBOSE -> if (throwable != null) Log.v(tag, message, throwable) else Log.v(tag, message)
                Log.DEBUG -> if (throwable != null) Log.d(tag, message, throwable) else Log.d(tag, message)
                Log.INFO -> if (throwable != null) Log.i(tag, message, throwable) else Log.i(tag, message)
                Log.WARN -> if (throwable != null) Log.w(tag, message, throwable) else Log.w(tag, message)
                Log.ERROR -> if (throwable != null) Log.e(tag, message, throwable) else Log.e(tag, message)
                Log.ASSERT -> if (throwable != null) Log.wtf(tag, message, throwable) else Log.wtf(tag, message)
            }
        }
    }

    /**
     * Logs a message to Android Logcat and optionally forwards to Firebase Crashlytics.
     *
     * **Behavior:**
     * - WARN and higher priority messages are logged to Android Logcat
     * - INFO and higher priority messages are forwarded to Firebase Crashlytics
     * - Exceptions are recorded in Crashlytics for crash reporting
     *
     * @param priority Android log level (VERBOSE, DEBUG, INFO, WARN, ERROR, ASSERT)
     * @param tag Optional log tag; if null, uses the caller class name
     * @param message Log message
     * @param throwable Optional exception to log and record
     */
    override fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) {
        // Assigned only on the WARN-or-higher path.
        val fullMessage: String
        val resolvedTag: String

        // Extract caller information from stack trace
        val callerElement = findCallerFrame(Exception())
        val simpleCallerName: String
        val callerLine: Int
        val callerMethodName: String
        val callerFileName: String

        // The stack is captured on every call, including priorities below INFO that neither branch
        // below uses.
        if (callerElement != null) {
            callerLine = callerElement.lineNumber
            val callerClassName = anonymousClassPattern
                .matcher(callerElement.className)
                .replaceAll("")
            // lastIndexOf gives -1 for an unqualified name, so +1 keeps the whole string, e.g.
            // "a.b.Foo" becomes "Foo".
            simpleCallerName = callerClassName.substring(callerClassName.lastIndexOf(".") + 1)
            callerMethodName = callerElement.methodName
            // fileName is null when debug info is absent; lineNumber is then negative.
            callerFileName = callerElement.fileName ?: ""
        } else {
            simpleCallerName = ""
            // -1 follows StackTraceElement's rule that a negative line number means unknown.
            callerLine = -1
            callerMethodName = ""
            callerFileName = ""
        }

        // Use explicit tag if provided; otherwise use caller class name
        resolvedTag = tag ?: simpleCallerName

        // Log WARN and higher messages to Android Logcat with caller information
        if (priority >= Log.WARN) {
            // e.g. "onClick(MainActivity.kt:42): " prefixed to the message.
            val callerInfo = "$callerMethodName($callerFileName:$callerLine): "
            fullMessage = callerInfo + message
            logToAndroid(priority, resolvedTag, fullMessage, throwable)
        }

        // Forward INFO and higher messages to Firebase Crashlytics
        if (priority >= Log.INFO && crashlytics != null) {
            // A null tag, or one equal to the caller class, gives "Foo.onClick(Foo.kt:42): msg";
            // any other tag is followed by a space instead of a dot.
            val crashlyticsMessageBuilder = StringBuilder()

            // Include logger name if no explicit tag was provided
            if (resolvedTag == simpleCallerName) {
                crashlyticsMessageBuilder.append(simpleCallerName).append(".")
            } else {
                crashlyticsMessageBuilder.append(resolvedTag).append(" ")
            }

            val callerInfo = "$callerMethodName($callerFileName:$callerLine): "
            crashlyticsMessageBuilder.append(callerInfo).append(message)
            val fullCrashlyticsMessage = crashlyticsMessageBuilder.toString()

            // Log message to Crashlytics and record exception if present
            crashlytics.log(fullCrashlyticsMessage)

            // Exceptions are recorded only at INFO or above and only with a non-null crashlytics;
            // at WARN and above they also go to Logcat.
            if (throwable != null) {
                crashlytics.recordException(throwable)
            }
        }
    }
}
