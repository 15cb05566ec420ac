/*
 * Drives the launch flow under Robolectric: the splash screen sends a first launch through
 * onboarding to the main screen and later launches straight to the main screen, and a push intent
 * with a url extra also starts a view intent. Each test opens activities through Phone and takes
 * what they started back with Phone.openStarted, so the assertions follow the order in which
 * activities were launched. The first test carries state across two launches in one test, the
 * DataStore first-launch key, so the second launch sees what the first one saved.
 */
package com.example.savefromNew.splash

import android.content.Intent
import android.net.Uri
import android.widget.Button
import android.widget.ImageView
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.example.savefromNew.KoinStopper
import com.example.savefromNew.Phone
import com.example.savefromNew.R
import com.example.savefromNew.main.MainActivity
import com.example.savefromNew.onboarding.OnboardingActivity
import com.example.savefromNew.onboarding.usecases.FirstLaunchPrefs
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    /**
     * Applied as a JUnit rule around each test; the tests read their DataStore and other objects
     * from GlobalContext while it is in effect.
     */
    @get:Rule val koin = KoinStopper()

    @Test
    fun firstLaunchGoesThroughTheFourOnboardingPagesToMainAndLaterLaunchesOpenMain() {
        // Granted before the splash screen opens, so the first launch starts on a phone with
        // storage already allowed.
        Phone.allowStorage()
        Phone.open(SplashActivity::class.java)
        val onboarding = Phone.openStarted() as OnboardingActivity
        val next = onboarding.findViewById<Button>(R.id.btn_next)
        // One entry per onboarding page in display order: the title string, the picture resource
        // and the next button's caption; only the fourth page switches the caption to the got-it
        // text.
        val pages = listOf(
            Triple(R.string.onboarding_one_title, R.drawable.img_onboarding_one, R.string.onboarding_next),
            Triple(R.string.onboarding_two_title, R.drawable.img_onboarding_two, R.string.onboarding_next),
            Triple(R.string.onboarding_three_title, R.drawable.img_onboarding_three, R.string.onboarding_next),
            Triple(R.string.onboarding_four_title, R.drawable.img_onboarding_four_white, R.string.onboarding_got_it)
        )
        // Each page is checked before the tap that advances it, so there are four taps and the
        // last one leaves onboarding.
        for ((title, picture, button) in pages) {
            // The title is searched among all texts under the window, so the check passes
            // whichever view shows it.
            assertTrue(Phone.waitUntil { onboarding.getString(title) in Phone.texts(onboarding.window.decorView) })
            val image = onboarding.findViewById<ImageView>(R.id.iv_image).drawable
            // Compares the resource the drawable was created from, read through its Robolectric
            // shadow, because a drawable carries no id of its own.
            assertEquals(picture, shadowOf(image).createdFromResId)
            assertEquals(onboarding.getString(button), next.text.toString())
            next.performClick()
        }
        // After the fourth tap the newest started activity must be the main screen, and onboarding
        // must be finishing so it does not stay under it.
        assertTrue(Phone.openStarted() is MainActivity)
        assertTrue(onboarding.isFinishing)

        // Main saves the first-launch mark, so the next launch goes straight to the main screen.
        val settings = GlobalContext.get().get<DataStore<Preferences>>()
        // DataStore is read afresh on each poll; null (never written) and true both fail, and only
        // an explicit false passes.
        assertTrue(Phone.waitUntil { runBlocking { settings.data.first()[FirstLaunchPrefs.FIRST_LAUNCH_KEY] } == false })
        // Second launch in the same process: the splash screen now finds the saved false and
        // starts the main screen instead of onboarding.
        Phone.open(SplashActivity::class.java)
        assertTrue(Phone.openStarted() is MainActivity)
    }

    @Test
    fun aPushWithAnAddressOpensItBeforeRouting() {
        // The push_id extra marks the intent as a push, and the url extra is the address it should
        // open.
        val push = Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java)
            .putExtra("push_id", "1").putExtra("url", "https://example.com/news")
        val splash = Phone.open(SplashActivity::class.java, push)
        // Robolectric hands the started intents back newest first: once routing is done, the push's is under it.
        assertTrue(Phone.waitUntil { splash.isFinishing })
        // No first-launch mark is saved in this test, so routing still leads to onboarding; once
        // that newest intent is taken, the push's view intent is the next one left.
        assertEquals(OnboardingActivity::class.java.name, Phone.openStarted()!!.javaClass.name)
        val view = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        // The push url arrives unchanged as the data Uri of the view intent.
        assertEquals(Uri.parse("https://example.com/news"), view.data)
    }

    @Test
    fun aPushWithoutAnAddressOnlyRoutes() {
        val push = Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java).putExtra("push_id", "1")
        val splash = Phone.open(SplashActivity::class.java, push)
        assertTrue(Phone.waitUntil { splash.isFinishing })
        assertEquals(OnboardingActivity::class.java.name, Phone.openStarted()!!.javaClass.name)
        // Without a url extra the routing intent is the only one started, so nothing is left once
        // it has been taken.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }
}
