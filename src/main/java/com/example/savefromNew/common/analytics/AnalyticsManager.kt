/*
 * Fans each analytics event out to the Firebase and Google Analytics trackers.
 */
package com.example.savefromNew.common.analytics

import android.content.Context
import java.util.Locale

class AnalyticsManager(context: Context) {
    val trackers = arrayListOf(
            FirebaseTracker(context),
            GoogleAnalyticsTracker(context)
    )

    /**
     * Keys and stringified values are lowercased with the root locale first, so "Type" to "MP4"
     * becomes "type" to "mp4".
     */
    fun track(event: String, params: Map<String, Any>) {
        trackers.forEach { tracker ->
            tracker.trackEvent(
                    event,
                    params.map { (key, value) ->
                        key.lowercase(Locale.ROOT) to value.toString().lowercase(Locale.ROOT)
                    }.toMap()
            )
        }
    }
}
