/*
 * Robolectric tests of the media player fragment over MainActivity. Each starts from open(), which
 * writes three silent WAV files, puts them in FileItemsStore and opens the player at one index, as
 * a files list would. A Player.Listener on the Koin ExoPlayer records the item index of every
 * seek. Without decoders Robolectric's player runs on through the list, so open() uses the first
 * recorded seek to find the chosen track, saves whether playback had been asked to start, then
 * pauses and seeks back there. Tests then drive the player's views through generated bindings and
 * read ExoPlayer and the DataStore for the effects.
 */
package com.example.savefromNew.player

import android.app.NotificationManager
import android.content.Intent
import android.os.Environment
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.example.savefromNew.KoinStopper
import com.example.savefromNew.Phone
import com.example.savefromNew.R
import com.example.savefromNew.browser.quality.QualityPresenter
import com.example.savefromNew.common.db.Database
import com.example.savefromNew.common.db.downloads.DownloadEntity
import com.example.savefromNew.common.service.downloads.DownloadsManager
import com.example.savefromNew.databinding.*
import com.example.savefromNew.files.common.FileItemsStore
import com.example.savefromNew.files.common.entities.FileItem
import com.example.savefromNew.files.dialogs.share.ShareDialogFragment
import com.example.savefromNew.main.MainActivity
import com.example.savefromNew.onboarding.usecases.FirstLaunchPrefs
import com.example.savefromNew.player.menu.PlayerMenuDialogFragment
import com.example.savefromNew.player.menu.usecases.BackgroundListeningStore
import com.example.savefromNew.player.playlist.PlayListFragment
import com.example.savefromNew.player.playlist.adapter.*
import com.example.savefromNew.player.speed.PlayerSpeedDialogFragment
import com.example.savefromNew.tooltips.TooltipDialog
import com.example.savefromNew.tooltips.usecases.IsNeedShowTooltipUseCase
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.runBlocking
import moxy.presenterScope
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

/** The player's jobs, from the main screen with three tracks of a files list. */
@RunWith(RobolectricTestRunner::class)
class PlayerTest {
    @get:Rule val koin = KoinStopper()

    private val app get() = RuntimeEnvironment.getApplication()
    private val settings get() = GlobalContext.get().get<DataStore<Preferences>>()
    private lateinit var main: MainActivity
    private lateinit var player: MediaPlayerFragment
    /**
     * These getters resolve on each use, so they follow the current player fragment and its view.
     */
    private val exo get() = player.presenter.exoPlayer
    private val controls get() = ExoPlaybackControlViewBinding.bind(player.requireView())
    /**
     * Item index of each seek, in order; the first entry is the seek made by the opening.
     */
    private val seeks = mutableListOf<Int>()
    /**
     * playWhenReady as open() found it, before it paused.
     */
    private var startPlaying = false

    /** A WAV file: 20 seconds of 8 kHz 8-bit mono silence, longer than a 15-second seek. */
    private fun wav() = java.nio.ByteBuffer.allocate(160_044).order(java.nio.ByteOrder.LITTLE_ENDIAN)
        .put("RIFF".toByteArray()).putInt(160_036).put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1)
        .putInt(8000).putInt(8000).putShort(1).putShort(8).put("data".toByteArray()).putInt(160_000).array()

    /** Opens three files of the storage root from a files list as BaseAllFilesFragment does, at [index]. */
    private fun open(index: Int) {
        // Gives the emulated environment an external directory for the files below.
        ShadowEnvironment.addExternalDir("sdcard")
        Phone.allowStorage()
        runBlocking { settings.edit { it[FirstLaunchPrefs.FIRST_LAUNCH_KEY] = false } }
        val files = listOf("a", "b", "c").map { File(Environment.getExternalStorageDirectory(), "$it.wav").apply { writeBytes(wav()) } }
        main = Phone.open(MainActivity::class.java)
        // Added after the activity opens but before the player does, so the opening seek is
        // recorded.
        GlobalContext.get().get<ExoPlayer>().addListener(object : Player.Listener {
            override fun onPositionDiscontinuity(old: Player.PositionInfo, new: Player.PositionInfo, reason: Int) {
                if (reason == Player.DISCONTINUITY_REASON_SEEK) seeks += new.mediaItemIndex
            }
        })
        GlobalContext.get().get<FileItemsStore>().replaceFiles(files.map { FileItem(it.name, it.path, it.extension, 0) })
        // The browser fragment serves as the host, and index picks the track from FileItemsStore.
        MediaPlayerHelper.openPlayerById(main.supportFragmentManager.findFragmentByTag("browser_tag")!!, index)
        // Waits for a player fragment with a view and all three items, saving it in player along
        // the way.
        assertTrue(Phone.waitUntil {
            (main.supportFragmentManager.findFragmentByTag("MediaPlayerFragment") as? MediaPlayerFragment)
                ?.takeIf { it.view != null }?.also { player = it }?.presenter?.exoPlayer?.mediaItemCount == 3
        })
        // Without decoders Robolectric's player runs through the tracks: back to the chosen one, paused.
        startPlaying = exo.playWhenReady
        exo.pause()
        // Seeking to the first recorded index at 0 ms undoes the run-through; this seek is
        // recorded too, but after the first entry.
        exo.seekTo(seeks.first(), 0)
    }

    /**
     * The current item's file name, taken from its local Uri path.
     */
    private fun name() = File(exo.currentMediaItem!!.localConfiguration!!.uri.path!!).name
    /**
     * Waits for a fragment of type T, then returns the last one, so a reopened dialog's newest
     * instance is used; if the wait fails, last throws.
     */
    private inline fun <reified T : Fragment> shown(crossinline fragments: () -> List<Fragment>) =
        Phone.waitUntil { fragments().any { it is T } }.let { fragments().last { it is T } as T }

    private fun doubleTap(view: View) {
        val t = SystemClock.uptimeMillis()
        // Two down/up pairs at 0/30 and 90/120 ms, all at (10, 10): two short taps 60 ms apart,
        // well inside Android's double-tap timeout.
        listOf(0, 30, 90, 120).forEachIndexed { i, dt ->
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + dt, if (i % 2 == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_UP, 10f, 10f, 0))
        }
    }

    @Test
    fun aFileTappedInAListPlaysWithTheListAsItsPlaylist() {
        open(1)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.fc_media_player_container).visibility)
        // The opening seek went to index 1, and playback had been asked to start.
        assertEquals(1, seeks.first())
        assertTrue(startPlaying)
        assertEquals("b.wav", name())
        // The playlist keeps the list's order, so c.wav is third.
        assertEquals("c.wav", File(exo.getMediaItemAt(2).localConfiguration!!.uri.path!!).name)
    }

    @Test
    fun previousNextPauseAndPlayAndDoubleTapSeeksOf15Seconds() {
        open(1)
        // Each of these buttons moves one item: prev from b to a, next back to b.
        controls.exoPrev.performClick()
        assertEquals("a.wav", name())
        controls.exoNext.performClick()
        assertEquals("b.wav", name())
        controls.ibPlayerPreviousLand!!.performClick()
        assertEquals("a.wav", name())

        controls.ibPlayerPlayLand!!.performClick()
        assertTrue(exo.playWhenReady)
        controls.ibPlayerPauseLand!!.performClick()
        assertFalse(exo.playWhenReady)

        doubleTap(player.binding.vPlayerFfwd)
        // Forward from 0 ms gives 15 000 ms, and rewind takes 15 000 back to 0.
        assertEquals(15_000, exo.currentPosition)
        doubleTap(player.binding.vPlayerRwnd)
        assertEquals(0, exo.currentPosition)
    }

    @Test
    fun theArrowCollapsesThePlayerAndTheMiniPlayerExpandsIt() {
        open(0)
        // The sheet's state settles asynchronously and is polled, while the presenter's flag
        // changes at once.
        val sheet = BottomSheetBehavior.from(player.binding.clBehaviorRoot)
        player.binding.ivCollapsePlayer.performClick()
        assertTrue(player.presenter.isCollapsed)
        assertTrue(Phone.waitUntil { sheet.state == BottomSheetBehavior.STATE_COLLAPSED })
        assertEquals(View.VISIBLE, player.binding.clCollapsePlayer.visibility)

        player.binding.clCollapsePlayer.performClick()
        assertFalse(player.presenter.isCollapsed)
        assertTrue(Phone.waitUntil { sheet.state == BottomSheetBehavior.STATE_EXPANDED })
        assertEquals(View.GONE, player.binding.clCollapsePlayer.visibility)
    }

    @Test
    fun atTheLastTrackTheNextButtonIsGreyedAndTheArtworkShows() {
        open(2)
        // Back and forward through the controls lands on the last item again, after which the next
        // button carries the disabled tint.
        controls.exoPrev.performClick()
        controls.exoNext.performClick()
        assertEquals(main.getColor(R.color.controls_disabled), controls.ibPlayerNextLand!!.imageTintList!!.defaultColor)
        assertNotNull(player.binding.ivAlbumImg.drawable)
    }

    @Test
    fun thePlayerNotificationStartsTheServiceOpensTheAppAndItsClearingClosesThePlayer() {
        open(0)
        // Looks up the notification posted under the player's id.
        val posted = { shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(20220121) }
        assertTrue(Phone.waitUntil { posted() != null })
        // The content intent opens MainActivity with the extra that makes it show the player.
        val content = shadowOf(posted().contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, content.component!!.className)
        assertTrue(content.getBooleanExtra("extra_media_player_open", false))
        // nextStartedService takes the first service start the app recorded.
        assertEquals(MediaPlayerNotificationService::class.java.name, shadowOf(app).nextStartedService.component!!.className)

        // A broadcast with the clear extra closes the player and empties its playlist.
        app.sendBroadcast(Intent("media_player_notification_broadcast_action").putExtra("notification_action_clear", true))
        assertTrue(Phone.waitUntil { main.findViewById<View>(R.id.fc_media_player_container).visibility == View.GONE })
        assertEquals(0, exo.mediaItemCount)
    }

    @Test
    fun theMenuSetsTheSpeedSharesAndStoresBackgroundListeningOnByDefault() {
        open(0)
        controls.ivAudioMenu!!.performClick()
        // A var because the menu is opened again later and bound anew.
        var rows = DialogPlayerBinding.bind(shown<PlayerMenuDialogFragment> { player.childFragmentManager.fragments }.requireView())
        // With nothing stored, background listening shows as on.
        assertTrue(Phone.waitUntil { rows.checkboxBackgroundListening.isChecked })
        fun stored() = runBlocking { settings.data.first()[BackgroundListeningStore.backgroundListeningKey] }
        // Each tap toggles the option and stores the new value.
        rows.llBackgroundListening.performClick()
        assertTrue(Phone.waitUntil { stored() == false })
        rows.llBackgroundListening.performClick()
        assertTrue(Phone.waitUntil { stored() == true })

        rows.tvSpeed.performClick()
        val speed = shown<PlayerSpeedDialogFragment> { player.childFragmentManager.fragments }
        // 1.5x reaches the player at once, and the label catches up later.
        DialogSpeedBinding.bind(speed.requireView()).tvSpeed15.performClick()
        assertEquals(1.5f, exo.playbackParameters.speed)
        assertTrue(Phone.waitUntil { controls.tvVideoSpeedRatePortrait!!.text == "1.5x" })

        controls.ivAudioMenu!!.performClick()
        rows = DialogPlayerBinding.bind(shown<PlayerMenuDialogFragment> { player.childFragmentManager.fragments }.requireView())
        rows.tvShare.performClick()
        shown<ShareDialogFragment> { player.childFragmentManager.fragments }
    }

    @Test
    fun inTheBackgroundPlaybackGoesOnUnlessBackgroundListeningIsSwitchedOff() {
        open(0)
        exo.play()
        Phone.background(main)
        assertTrue(exo.playWhenReady)
        // With background listening on, the player keeps playing and isn't reset to idle.
        assertNotEquals(Player.STATE_IDLE, exo.playbackState)

        Phone.background(main, back = true)
        controls.ivAudioMenu!!.performClick()
        DialogPlayerBinding.bind(shown<PlayerMenuDialogFragment> { player.childFragmentManager.fragments }.requireView())
            .llBackgroundListening.performClick()
        assertTrue(Phone.waitUntil { !player.presenter.isBackgroundListening })
        exo.play()
        Phone.background(main)
        // With the option off, going to the background stops the player, leaving it idle.
        assertEquals(Player.STATE_IDLE, exo.playbackState)
    }

    @Test
    fun thePlaylistMarksTheCurrentTrackPlaysATappedOneAndRemovesFromTheQueue() {
        open(0)
        controls.exoNext.performClick()
        controls.exoPrev.performClick()
        // Next then prev returns to a, and the next-track label shows "b", the name without its
        // extension.
        assertTrue(Phone.waitUntil { player.binding.tvNextTrackTitle.text == "b" })
        player.binding.clNextTrackZone.performClick()
        val list = shown<PlayListFragment> { player.childFragmentManager.fragments }
        val rows = list.requireView().findViewById<RecyclerView>(R.id.rv_play_list)
        // The currentlyPlaying flag of each row, in adapter order.
        fun marks() = (rows.adapter as PlaylistAdapter).items.map { (it as PlayListViewObject).currentlyPlaying }
        assertTrue(Phone.waitUntil { rows.adapter!!.itemCount == 3 })
        // RecyclerView creates child views only when laid out, so it is measured and laid out at
        // 1080×1920 before getChildAt.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 1920)
        assertEquals(listOf(true, false, false), marks())

        rows.getChildAt(2).performClick()
        assertEquals("c.wav", name())
        assertTrue(Phone.waitUntil { marks() == listOf(false, false, true) })

        // Row 0 is a.wav, no longer current; its menu opens in PlayListFragment's child manager,
        // and removing it leaves two items.
        rows.getChildAt(0).findViewById<View>(R.id.iv_overflow).performClick()
        val menu = shown<PlayerMenuDialogFragment> { list.childFragmentManager.fragments }
        DialogPlayerBinding.bind(menu.requireView()).tvRemoveFromQueue.performClick()
        assertTrue(Phone.waitUntil { exo.mediaItemCount == 2 })
    }

    @Test
    fun theTooltipShowsOnTheFirstOpenOnlyAndTheCloseButtonClosesThePlayer() {
        open(0)
        val tooltip = shown<TooltipDialog> { main.supportFragmentManager.fragments }
        assertTrue(Phone.waitUntil { tooltip.requireView().hasOnClickListeners() }) // shown, so a tap saves it
        tooltip.requireView().performClick()
        // The saved tooltip is matched loosely: any stored value ending in "player".
        assertTrue(Phone.waitUntil { runBlocking { settings.data.first() }.asMap().values.any { "$it".endsWith("player") } })
        player.binding.ivClose.performClick()
        assertTrue(Phone.waitUntil { main.findViewById<View>(R.id.fc_media_player_container).visibility == View.GONE })
        assertEquals(0, exo.mediaItemCount)
        // Reopens at index 0 with the saved tooltip still in the store.
        MediaPlayerHelper.openPlayerById(main.supportFragmentManager.findFragmentByTag("browser_tag")!!, 0)
        assertTrue(Phone.waitUntil { (main.supportFragmentManager.findFragmentByTag("MediaPlayerFragment") as? MediaPlayerFragment)?.isResumed == true })
        // Once the reopened player's tooltip check has read the saved tooltips, no tooltip follows.
        val again = main.supportFragmentManager.findFragmentByTag("MediaPlayerFragment") as MediaPlayerFragment
        val read = GlobalContext.get().get<IsNeedShowTooltipUseCase>().take(1).launchIn(again.presenter.presenterScope)
        assertTrue(Phone.waitUntil { read.isCompleted })
        assertFalse(main.supportFragmentManager.fragments.any { it is TooltipDialog })
        // After a close and a reopen exactly one NotificationClearReceiver is registered, so the
        // first player's receiver is gone.
        assertEquals(1, shadowOf(app).registeredReceivers.count { it.broadcastReceiver is NotificationClearReceiver })
    }

    @Test
    fun aPlayedDownloadLosesItsNewRow() {
        // The path open() writes b.wav to, so the download row matches the track at index 1.
        val path = File(Environment.getExternalStorageDirectory(), "b.wav").path
        val dao = GlobalContext.get().get<Database>().downloadDao()
        runBlocking { dao.insert(DownloadEntity(DownloadsManager.Status.SUCCESS, 0, 0, 0, "https://example.com/b", "", "example.com", "b", "wav", QualityPresenter.ActionAfter.NONE, path)) }
        open(1)
        // The row is gone once that track has been played; the !! requires observeAll to give a
        // non-null list.
        assertTrue(Phone.waitUntil { runBlocking { dao.observeAll().first() }!!.isEmpty() })
    }
}
