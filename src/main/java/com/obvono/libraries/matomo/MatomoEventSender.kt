/*
 * Records one Matomo event from a category, an action and an optional name, then dispatches it at
 * once. On any exception it reposts itself to the main looper with a doubling delay, and after
 * five retries it gives up and logs the error.
 */
package com.obvono.libraries.matomo

import android.os.Handler
import android.os.Looper
import android.util.Log
import kotlin.math.pow

class MatomoEventSender(private val tracker: org.matomo.sdk.Tracker) {

    fun trackEvent(eventName: String, action: String, name: String? = null, retry: Int = 0) {
        try {
            val event = org.matomo.sdk.extra.TrackHelper.track().event(eventName, action)
            name?.let { event.name(it) }
            event.with(tracker)
            tracker.dispatch()
        } catch (e: Exception) {
            // Retry on the main thread with exponential backoff, at most five times
            if (retry < 5) {
                // For example, a failed attempt 0 waits 2000 ms and failed attempts 1 to 4 wait 4,
                // 8, 16 and 32 s; a failed attempt 5 is logged instead of retried.
                val delayMs = (2.0.pow(retry + 1) * 1000).toLong()
                Handler(Looper.getMainLooper()).postDelayed({
                    trackEvent(eventName, action, name, retry + 1)
                }, delayMs)
            } else {
                Log.e("MatomoTracker", "Failed to send event after retries", e)
            }
        }
    }

    companion object
}
