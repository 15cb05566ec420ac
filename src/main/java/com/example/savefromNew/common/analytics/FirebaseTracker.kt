/*
 * Reports events to Firebase Analytics, converting the parameter map into a Bundle of strings.
 */
package com.example.savefromNew.common.analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

internal class FirebaseTracker(context: Context) : AnalyticsTracker {
    private var firebaseAnalytics = FirebaseAnalytics.getInstance(context)

    override fun init() {}

    override fun trackEvent(event: String, params: Map<String, Any>) {
        firebaseAnalytics.logEvent(event, params.toBundle())
    }

    /**
     * Every value is stored with putString of its toString, so numbers and booleans arrive as
     * text.
     */
    private fun Map<String, Any>.toBundle() = Bundle().also {
        this.forEach { (key, value) ->
            it.putString(key, value.toString())
        }
    }
}
