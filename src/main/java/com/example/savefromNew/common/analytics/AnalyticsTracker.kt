/*
 * Contract each analytics backend implements: setup in init, then event reporting.
 */
package com.example.savefromNew.common.analytics

interface AnalyticsTracker {
    fun init()

    fun trackEvent(event: String, params: Map<String, Any>)
}
