package com.example.savefromNew.common.analytics

import android.content.Context
import android.os.Bundle
import java.util.Locale

class AnalyticsManager(context: Context) {
    val trackers = arrayListOf(
            FirebaseTracker(context),
            GoogleAnalyticsTracker(context)
    )

    /**
     * Each tracker gets a fresh map with keys and values lowercased in the root locale, e.g.
     * Quality=HD becomes quality=hd.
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

    // Other forms callers use; all go to track
    fun send(event: String, params: Bundle) = track(event, params.keySet().associateWith { params.get(it).toString() })

    fun sendEvent(event: String, params: Bundle) = send(event, params)

    fun sendEvent(event: String, param: Pair<String, Any>) = track(event, mapOf(param))

    fun defaultEvent(event: String, params: Bundle) = send(event, params)

    fun logEvent(event: String, params: Map<String, Any>) = track(event, params)

    fun logEvent(event: String, param: Pair<String, Any>) = track(event, mapOf(param))

    fun logEvent(event: String, key: String, value: Any) = track(event, mapOf(key to value))
}
