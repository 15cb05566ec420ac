/*
 * Robolectric tests of the main screen, each opened through Phone with Koin reset between tests by
 * the KoinStopper rule. They drive the screen through intents, tab taps, the preferences
 * DataStore, the downloads database, remote config and the ad SDK's listeners. Most tests first
 * allow storage and clear the first-launch flag, before opening anything, so the permission dialog
 * and the first-launch sample copy stay out of the way. Much of the screen's work runs
 * asynchronously, so checks poll with Phone.waitUntil instead of asserting right after an action.
 */
package com.example.savefromNew.main

import android.app.AlarmManager
import android.content.Intent
import android.os.Environment
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.DialogFragment
import com.example.savefromNew.KoinStopper
import com.example.savefromNew.Phone
import com.example.savefromNew.R
import com.example.savefromNew.advertising.rewarded.usecases.SetRewardedVideoShowedUseCase
import com.example.savefromNew.browser.home.HomeFragment
import com.example.savefromNew.common.db.Database
import com.example.savefromNew.common.db.downloads.DownloadEntity
import com.example.savefromNew.features.SavedFeaturesSource
import com.example.savefromNew.common.notifications.RemindAlarmReceiver
import com.example.savefromNew.common.service.downloads.DownloadsManager
import com.example.savefromNew.common.utils.getUriForFile
import com.example.savefromNew.browser.quality.QualityPresenter
import com.example.savefromNew.files.FilesFragment
import com.example.savefromNew.onboarding.usecases.FirstLaunchPrefs
import com.example.savefromNew.player.MediaPlayerFragment
import com.example.savefromNew.splash.SplashActivity
import com.example.savefromNew.subscription.disableads.DisableAdsDialog
import com.example.savefromNew.subscription.service.SubscriptionBackendStandIn
import com.example.savefromNew.tooltips.usecases.TooltipsDataStore
import com.example.savefromNew.update.UpdateActivity
import com.ironsource.mediationsdk.IronSource
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.runBlocking
import moxy.presenterScope
import net.galvivik.helper.utils_api.features.Feature
import net.galvivik.helper.utils_api.features.FeatureFlags
import net.galvivik.helper.utils_api.subscription.SubscriptionPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule val koin = KoinStopper()

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use resolves the DataStore from the Koin context of the current test.
     */
    private val settings get() = GlobalContext.get().get<DataStore<Preferences>>()

    private fun allowStorage() = Phone.allowStorage()

    /**
     * runBlocking makes the write finish before the caller opens a screen that reads the flag.
     */
    private fun notFirstLaunch() = runBlocking { settings.edit { it[FirstLaunchPrefs.FIRST_LAUNCH_KEY] = false } }

    /**
     * Returns the fragment under tag only while it is visible, so a hidden tab's fragment counts
     * as absent; the tab tests rely on this to check that the other screen was hidden.
     */
    private fun MainActivity.shown(tag: String) =
        supportFragmentManager.findFragmentByTag(tag)?.takeIf { it.isVisible }

    private fun MainActivity.nav() = findViewById<BottomNavigationView>(R.id.bottom_navigation_bar)

    /** Opens the main screen with a shared link until the browser has it: the start hands it on between the samples' copy and the ad flow. */
    private fun openWithLink(text: String = "https://example.com/clip"): MainActivity {
        val share = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        // Returns only after the browser's arguments hold the exact shared text, so callers can
        // check whatever comes after that hand-off.
        return Phone.open(MainActivity::class.java, share).also { main ->
            assertTrue(Phone.waitUntil { (main.shown("browser_tag") as? HomeFragment)?.arguments?.getString("argument_shared_link") == text })
        }
    }

    @Test
    fun theBrowserTabComesFirstAndTappingTheTabsSwitchesTheScreen() {
        allowStorage()
        val main = Phone.open(MainActivity::class.java)
        // With no shared link the browser tab is selected and showing from the start.
        assertTrue(main.shown("browser_tag") is HomeFragment)
        assertEquals(R.id.navigation_browser, main.nav().selectedItemId)

        // Tab switches finish asynchronously, so each check after a click waits for the new
        // fragment.
        main.nav().findViewById<View>(R.id.navigation_files).performClick()
        assertTrue(Phone.waitUntil { main.shown("files_tag") is FilesFragment })
        assertNull(main.shown("browser_tag"))
        assertEquals(R.id.navigation_files, main.nav().selectedItemId)

        main.nav().findViewById<View>(R.id.navigation_browser).performClick()
        assertTrue(Phone.waitUntil { main.shown("browser_tag") is HomeFragment })
        assertNull(main.shown("files_tag"))
    }

    @Test
    fun aSharedLinkOpensInTheBrowserAndReselectingTheBrowserTabClosesThePage() {
        allowStorage()
        notFirstLaunch()
        // The link sits inside other words; the assertion below shows that only the URL reaches
        // the WebView.
        val main = openWithLink("Look at this https://example.com/clip !")
        val home = main.shown("browser_tag") as HomeFragment
        // The page fragment lives in HomeFragment's child manager under the same "browser_tag"
        // HomeFragment has in the activity; its view must exist before the WebView is looked up.
        assertTrue(Phone.waitUntil { home.childFragmentManager.findFragmentByTag("browser_tag")?.view != null })
        val page = home.childFragmentManager.findFragmentByTag("browser_tag")!!.requireView().findViewById<WebView>(R.id.wv_content)
        // Robolectric's WebView shadow records loadUrl, so lastLoadedUrl shows what the page was
        // asked to load without any network.
        assertEquals("https://example.com/clip", shadowOf(page).lastLoadedUrl)

        // Reselecting the browser tab removes the page fragment while HomeFragment stays.
        main.nav().findViewById<View>(R.id.navigation_browser).performClick()
        assertTrue(Phone.waitUntil { home.childFragmentManager.findFragmentByTag("browser_tag") == null })
    }

    @Test
    fun aMediaFileGivenToTheAppPlaysAndThePlayerNotificationBringsThePlayerBack() {
        allowStorage()
        notFirstLaunch()
        // Stores "player" as an already shown tooltip, so the player's tooltip check finds it and
        // no tooltip opens over the player.
        runBlocking { settings.edit { it[TooltipsDataStore.showedTooltipsKey] = "player" } }
        // The sample asset is copied into app storage so getUriForFile can build a Uri for it,
        // handed over as another app would.
        val video = File(app.filesDir, "clip.mp4").apply { writeBytes(app.assets.open("samples/Sample video.mp4").readBytes()) }
        val main = Phone.open(MainActivity::class.java, Intent(Intent.ACTION_VIEW).setDataAndType(getUriForFile(video, app), "video/mp4"))
        val container = main.findViewById<View>(R.id.fc_media_player_container)
        assertTrue(Phone.waitUntil { main.supportFragmentManager.findFragmentByTag("MediaPlayerFragment") is MediaPlayerFragment })
        // A positive duration shows ExoPlayer has actually read the file, not just received the
        // item.
        assertTrue(Phone.waitUntil { GlobalContext.get().get<ExoPlayer>().duration > 0 }) // read through its address
        assertEquals(View.VISIBLE, container.visibility)

        // Hiding the container by hand means only the new intent's extra can make it visible
        // again.
        container.visibility = View.GONE
        // The extra is the one the player notification's content intent carries, delivered to the
        // activity that is already running.
        Phone.newIntent(main, Intent(main, MainActivity::class.java).putExtra("extra_media_player_open", true))
        assertTrue(Phone.waitUntil { container.visibility == View.VISIBLE })
    }

    @Test
    fun withStorageAllowedTheSamplesAreCopiedOnTheFirstLaunchOnly() {
        allowStorage()
        // On a first launch with storage allowed, samples are copied to DownloadHelper/Sample
        // Files under the external storage root.
        val samples = File(Environment.getExternalStorageDirectory(), "DownloadHelper/Sample Files")
        Phone.open(MainActivity::class.java)
        assertTrue(Phone.waitUntil { File(samples, "Sample video.mp4").length() > 0 && File(samples, "Sample audio.mp3").length() > 0 })

        // openWithLink waits until the start has handed the link to the browser, a step that comes
        // after the copy, so the absence check below isn't made too early.
        samples.deleteRecursively()
        openWithLink()
        assertFalse(samples.exists())
    }

    @Test
    fun refusedStorageShowsThePermissionDialogUntilAllFilesAccessIsAllowed() {
        // Storage is refused before the activity starts, so the dialog comes up when it opens.
        Phone.allowStorage(false)
        val main = Phone.open(MainActivity::class.java)
        assertTrue(Phone.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(main.getString(R.string.main_permission_message) in Phone.texts(dialog.window!!.decorView))
        // While access is refused OK opens the settings and the dialog stays; once the user allows it there, OK closes it.
        val ok = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        ok.performClick()
        assertTrue(dialog.isShowing)
        Phone.allowStorage()
        ok.performClick()
        assertTrue(Phone.waitUntil { !dialog.isShowing })
    }

    @Test
    fun downloadsShowTheirStateOnTheFilesTab() {
        allowStorage()
        notFirstLaunch()
        val main = Phone.open(MainActivity::class.java)
        val dao = GlobalContext.get().get<Database>().downloadDao()
        // Rows differ only in status and name; the deletes by 1 and 2 rely on the ids the database
        // gives the first two inserts.
        fun row(status: DownloadsManager.Status, name: String) = DownloadEntity(
            status, 0, 0, 0, "https://example.com/$name", "", "example.com", name, "mp4", QualityPresenter.ActionAfter.NONE, "/downloads/$name.mp4"
        )
        // A lambda so each poll reads the badge afresh; getBadge returns null while no badge
        // exists.
        val badge = { main.nav().getBadge(R.id.navigation_files) }
        runBlocking { dao.insert(row(DownloadsManager.Status.RUNNING, "a")) }
        // A running download shows a dot with no number, in the running colour.
        assertTrue(Phone.waitUntil { badge()?.isVisible == true && !badge()!!.hasNumber() && badge()!!.backgroundColor == main.getColor(R.color.badge_running) })
        runBlocking { dao.deleteById(1); dao.insert(row(DownloadsManager.Status.PAUSED, "b")) }
        assertTrue(Phone.waitUntil { badge()?.backgroundColor == main.getColor(R.color.badge_paused) })
        // With two finished downloads and nothing running or paused, the badge shows a count of 2.
        runBlocking { dao.deleteById(2); dao.insert(row(DownloadsManager.Status.SUCCESS, "c")); dao.insert(row(DownloadsManager.Status.SUCCESS, "d")) }
        assertTrue(Phone.waitUntil { badge()?.number == 2 })

        main.nav().findViewById<View>(R.id.navigation_files).performClick()
        // The files screen gets the states too: its video tab counts the two finished downloads.
        assertTrue(Phone.waitUntil {
            // Tab 1 is the video tab; its custom view holds the count label.
            val tabs = (main.shown("files_tag") as? FilesFragment)?.view?.findViewById<TabLayout>(R.id.tab_layout)
            val count = tabs?.getTabAt(1)?.customView?.findViewById<TextView>(R.id.tv_count)
            count?.isShown == true && count.text.toString() == "2"
        })
    }

    @Test
    fun aNewerVersionInTheRemoteConfigOpensTheUpdateScreen() {
        allowStorage()
        notFirstLaunch()
        val config = GlobalContext.get().get<FirebaseRemoteConfig>()
        // setDefaultsAsync supplies values without a fetch; the update entry carries versionCode
        // 100000 and the download url the update screen should receive.
        config.setDefaultsAsync(mapOf("sf_ios_mobile_key" to "key", "update_data" to """{"versionCode":100000,"url":"https://example.com/app.apk"}"""))
        try {
            val main = Phone.open(MainActivity::class.java)
            // openStarted takes the next activity the app started, which must be UpdateActivity,
            // with MainActivity finishing.
            val update = Phone.openStarted()
            assertTrue(update is UpdateActivity)
            assertEquals("https://example.com/app.apk", update!!.intent.getStringExtra("extra_url"))
            assertTrue(main.isFinishing)
        } finally {
            // Reset in finally so the update entry doesn't stay set in the config if an assertion
            // fails.
            config.setDefaultsAsync(mapOf("sf_ios_mobile_key" to "", "update_data" to ""))
        }
    }

    /** From the launcher, whose feature sync turns the subscription offer on. */
    private fun launchWithAds(): MainActivity {
        allowStorage()
        notFirstLaunch()
        Phone.open(SplashActivity::class.java)
        // The splash screen starts the main screen itself; the cast fails if anything else was
        // started.
        return Phone.openStarted() as MainActivity
    }

    @Test
    fun withoutAnUpdateANonSubscriberGetsTheInterstitialAndTheOfferAfterClosingIt() {
        val main = launchWithAds()
        // The ad network's calls, played through the listener the app set on it before loading.
        assertTrue(Phone.waitUntil { IronSource.interstitialListener != null })
        // Reporting the ad ready lets the app show it.
        IronSource.interstitialListener!!.onInterstitialAdReady()
        // The presenter marks the interstitial it showed.
        assertTrue(Phone.waitUntil { main.presenter.isPremiumUser })
        IronSource.interstitialListener!!.onInterstitialAdClosed()
        assertTrue(Phone.waitUntil { main.supportFragmentManager.fragments.any { it is DisableAdsDialog } })
        // One offer per closing: a second closed interstitial shows none, once the features it reads have arrived.
        IronSource.interstitialListener!!.onInterstitialAdClosed()
        // A one-item read of the same features on the presenter's scope; once it completes, the
        // features have arrived, so the dialog count below is not taken too early.
        val read = GlobalContext.get().get<SavedFeaturesSource>().observeFeatures().take(1).launchIn(main.presenter.presenterScope)
        assertTrue(Phone.waitUntil { read.isCompleted })
        // Counting every DialogFragment, not only DisableAdsDialog, also catches any other dialog
        // the second close might bring.
        assertEquals(1, main.supportFragmentManager.fragments.count { it is DialogFragment })
    }

    @Test
    fun withoutAnUpdateASubscriberGetsNoInterstitialFlow() {
        // An earlier session's sign-in, which the backend confirms on each return to the app, and its synced subscription feature.
        val backend = SubscriptionBackendStandIn().startServing().apply { paidInvoices += "inv-1" }
        // The stored invoice id matches the one the backend lists as paid, and the "A" status is
        // read back after the start to show that the confirmation kept it.
        runBlocking { settings.edit { it[SubscriptionPreferences.invoiceIdKey] = "inv-1"; it[SubscriptionPreferences.STATUS] = "A"; it[FeatureFlags.featuresKey] = setOf(Feature.SUBSCRIPTION.key) } }
        try {
            // The start lets the app in (the link opens) without an ad flow.
            allowStorage()
            notFirstLaunch()
            openWithLink()
            assertEquals("A", runBlocking { settings.data.first()[SubscriptionPreferences.STATUS] })
            // Both listeners stay null, so the app never set itself up for interstitial or
            // rewarded ads in this run.
            assertNull(IronSource.interstitialListener)
            assertNull(IronSource.rewardedVideoListener)
        } finally {
            // Stopped in finally so the server doesn't outlive a failed assertion.
            backend.stopServing()
        }
    }

    @Test
    fun aClosedRewardedVideoIsMarkedShownForOneSecond() {
        allowStorage()
        notFirstLaunch()
        Phone.open(MainActivity::class.java)
        assertTrue(Phone.waitUntil { IronSource.rewardedVideoListener != null })
        fun shown() = runBlocking { settings.data.first()[SetRewardedVideoShowedUseCase.REWARDED_VIDEO_SHOWED_KEY] }

        // Opened and then closed, the order in which the ad SDK reports a finished rewarded video.
        IronSource.rewardedVideoListener!!.onRewardedVideoAdOpened()
        IronSource.rewardedVideoListener!!.onRewardedVideoAdClosed()
        // Two waits in a row catch the flag set on closing and then cleared again.
        assertTrue(Phone.waitUntil { shown() == true })
        assertTrue(Phone.waitUntil { shown() == false })
    }

    @Test
    fun threeRemindersAreSetAtSevenFourteenAndTwentyEightDays() {
        allowStorage()
        val start = System.currentTimeMillis()
        Phone.open(MainActivity::class.java)
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
        assertEquals(3, alarms.size)
        // Adding 60 s before truncating to days keeps a trigger a little short of a whole day from
        // dropping one: 7 days minus 30 s becomes 7 days plus 30 s, which gives 7.
        val days = alarms.map { TimeUnit.MILLISECONDS.toDays(it.triggerAtTime - start + 60_000) }.sorted()
        assertEquals(listOf(7L, 14L, 28L), days)
        // RTC alarms use wall-clock time and don't wake the device.
        assertTrue(alarms.all { it.type == AlarmManager.RTC })
        // The alarm's PendingIntent, read through its shadow, names the broadcast receiver it
        // targets.
        val receiver = shadowOf(alarms.first().operation).savedIntent
        assertEquals(RemindAlarmReceiver::class.java.name, receiver.component!!.className)
    }
}
