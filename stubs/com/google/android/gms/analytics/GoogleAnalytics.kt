// Stand-in for Google Analytics v4 (plain): trackers send nothing, only write each hit to the log.
package com.google.android.gms.analytics

import android.content.Context
import android.util.Log

class GoogleAnalytics private constructor() {
    fun newTracker(configResId: Int) = Tracker()

    companion object {
        @JvmStatic
        fun getInstance(context: Context) = GoogleAnalytics()
    }
}

class Tracker {
    fun setSampleRate(sampleRate: Double) {}

    fun get(key: String): String? = null

    fun send(params: Map<String, String>) {
        Log.d("GoogleAnalytics", params.toSortedMap().toString())
    }
}
