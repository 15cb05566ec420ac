/*
 * Sends events to Google Analytics as event hits, splitting each name into category and action;
 * both trackers stay null, and sends are skipped, until init runs.
 */
package com.example.savefromNew.common.analytics

import android.content.Context
import com.example.savefromNew.R
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker

internal class GoogleAnalyticsTracker(context: Context) : AnalyticsTracker {
    private var mainTracker: Tracker? = null
    private var sessionTracker: Tracker? = null
    private val googleAnalytics = GoogleAnalytics.getInstance(context)
    private var clientId = "-"

    override fun init() {
        mainTracker = googleAnalytics.newTracker(R.xml.tracker_main).apply { setSampleRate(10.0) }
        sessionTracker = googleAnalytics.newTracker(R.xml.tracker_session_start)
        clientId = sessionTracker?.get("&cid") ?: "-"
    }

    override fun trackEvent(event: String, params: Map<String, Any>) {
        // "main_screen_open" keeps the two-word prefix "main_screen"; other names use the text
        // before the first underscore, so "download_start" gives "download".
        val category = if (event.startsWith("main_screen")) "main_screen" else event.substringBefore("_")
        // Drops the category and its underscore: "download_start" yields "start", and a name with
        // no underscore yields an empty action.
        val action = event.drop(category.length + 1)

        val trackBuilder = HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(params.toString())

        // Session-start hits carry the client id as custom dimension 2 and are sent to both
        // trackers.
        if (event == "app_session_start") {
            if ("web" == "noads") trackBuilder.setCustomDimension(1, "control")
            trackBuilder.setCustomDimension(2, clientId)
            trackBuilder.build().also {
                sessionTracker?.send(it) // Separately handle app_session_start event
                mainTracker?.send(it)
            }
        } else {
            mainTracker?.send(trackBuilder.build())
        }
    }

}
