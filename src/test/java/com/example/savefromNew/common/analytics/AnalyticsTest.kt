/*
 * Checks that starting the app under Robolectric logs an app_session_start event with no
 * parameters under the FirebaseAnalytics tag; ShadowLog keeps these lines, so any one matching
 * message passes.
 */
package com.example.savefromNew.common.analytics

import com.example.savefromNew.KoinStopper
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {
    @get:Rule val koin = KoinStopper()

    @Test
    fun theSessionStartReachesFirebase() {
        assertTrue("app_session_start {}" in ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg })
    }
}
