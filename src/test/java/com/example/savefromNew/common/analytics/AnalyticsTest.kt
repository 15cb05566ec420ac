package com.example.savefromNew.common.analytics

import android.view.View
import com.example.savefromNew.KoinStopper
import com.example.savefromNew.Phone
import com.example.savefromNew.R
import com.example.savefromNew.browser.home.HomeFragment
import com.example.savefromNew.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {
    @get:Rule val koin = KoinStopper()

    private fun logs(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }

    @Test
    fun theSessionStartAndAHomeIconClickReachFirebaseAndBothAnalyticsTrackers() {
        Phone.allowStorage()
        val main = Phone.open(MainActivity::class.java)
        assertTrue(Phone.waitUntil { main.supportFragmentManager.findFragmentByTag("browser_tag") is HomeFragment })
        main.findViewById<View>(R.id.iv_youtube).performClick()

        assertTrue(Phone.waitUntil { "main_screen_icons_click {domain=youtube.com}" in logs("FirebaseAnalytics") })
        assertTrue("app_session_start {}" in logs("FirebaseAnalytics"))
        // The session start goes to the session tracker and the main one, with the client id as dimension 2.
        val session = "{&cd2=-, &ea=session_start, &ec=app, &el={}}"
        assertEquals(2, logs("GoogleAnalytics").count { it == session })
        assertTrue("{&ea=icons_click, &ec=main_screen, &el={domain=youtube.com}}" in logs("GoogleAnalytics"))
    }
}
