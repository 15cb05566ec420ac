/*
 * Hosts the media player screen as a passive Moxy view: the presenter, built through Koin from
 * this fragment's argument bundle, decides what to show and calls the view methods here, which
 * switch layout pieces between a collapsed bar and a fullscreen player in portrait or landscape,
 * for video or audio. Clicks, double-tap seek zones, bottom-sheet state changes, rotations and
 * fragment results flow back to the presenter. The fragment also acts on the host activity: it
 * requests screen orientation, slides the bottom navigation bar and pops its own back-stack entry
 * on exit. Most controller click listeners are installed only by setPlayer, and the sheet can only
 * be collapsed, expanded or locked once onViewCreated has created bottomSheetBehavior.
 */
package com.example.savefromNew.player

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.R
import com.example.savefromNew.common.BaseBackHandlingFragment
import com.example.savefromNew.common.utils.DoubleTapTouchListener
import com.example.savefromNew.common.utils.listenForResults
import com.example.savefromNew.common.utils.setBackgroundColorRes
import com.example.savefromNew.common.utils.setTintColor
import com.example.savefromNew.databinding.ExoPlaybackControlViewBinding
import com.example.savefromNew.databinding.FragmentMediaPlayerBinding
import com.example.savefromNew.main.MainActivity
import com.example.savefromNew.player.menu.PlayerMenuDialogFragment
import com.example.savefromNew.player.playlist.PlayListFragment
import com.example.savefromNew.player.speed.PlayerSpeedDialogFragment
import com.example.savefromNew.tooltips.TooltipDialog
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.util.RepeatModeUtil
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.galvivik.ads.AdsProvider
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf

class MediaPlayerFragment :
    BaseBackHandlingFragment(R.layout.fragment_media_player),
    MediaPlayerView {

    /**
     * The presenter is resolved from Koin with this fragment's arguments as its parameter; moxyPresenter ties
     * its lifetime to the Moxy delegate rather than to this view instance.
     */
    val presenter by moxyPresenter {
        getKoin().get<MediaPlayerPresenter> { parametersOf(requireArguments()) }
    }
    /**
     * Both bindings bind to the fragment's root view; the control binding finds the controller's
     * views by id inside it, and its nullable properties are views that not every layout variant
     * contains, so their ?. calls do nothing where they are absent.
     */
    val binding by viewBinding(FragmentMediaPlayerBinding::bind)
    private val controlBinding by viewBinding(ExoPlaybackControlViewBinding::bind)

    /**
     * Null until onViewCreated, so the ?. calls on it do nothing if the presenter calls in
     * earlier.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>? = null

    override fun showOnboarding() {
        TooltipDialog
            .newInstance("player")
            .show(parentFragmentManager, null)
    }

    override fun initCollapsePlayer() {
        binding.ivCollapsePlayerClose.setOnClickListener(ControlClickListener(this, 14))
        binding.ivCollapsePlayerPause.setOnClickListener(ControlClickListener(this, 15))
        binding.ivCollapsePlayerResume.setOnClickListener(ControlClickListener(this, 16))
        binding.clCollapsePlayer.setOnClickListener(ControlClickListener(this, 17))
        binding.ibCollapsePlayerNext.setOnClickListener(ControlClickListener(this, 18))
    }

    /**
     * Only the tint changes; the click listener from setPlayer stays attached, so the button still
     * forwards clicks when drawn as disabled.
     */
    override fun updateLandPlayerPrevButton(enabled: Boolean) {
        if (enabled) {
            controlBinding.ibPlayerPreviousLand?.setTintColor(R.color.text_primary)
        } else {
            controlBinding.ibPlayerPreviousLand?.setTintColor(R.color.controls_disabled)
        }
    }

    override fun setBarsVisibility(systemBarsVisible: Boolean, navigationBarVisible: Boolean) {
        // The status and system bars are handled by MediaPlayerHelper, while the bottom navigation
        // bar is slid rather than hidden.
        MediaPlayerHelper.setSystemBarsVisible(this, systemBarsVisible)
        (activity as? MainActivity)?.findViewById<BottomNavigationView>(R.id.bottom_navigation_bar)?.let { navigationBar ->
            navigationBar.run {
                // Hiding moves the bar down by its own height, just out of view; showing returns
                // it to 0.
                val translationY = if (navigationBarVisible) 0f else height.toFloat()
                // Showing animates over 300 ms and hiding over 100 ms, so the bar leaves quickly
                // and slides back more slowly.
                val duration = if (navigationBarVisible) 300L else 100L
                animate()
                    .setListener(NavBarVisibilityAnimator(navigationBarVisible, this))
                    .translationY(translationY)
                    .duration = duration
            }
        }
    }

    override fun updateBehaviorDraggable(isDraggable: Boolean) {
        bottomSheetBehavior?.isDraggable = isDraggable
    }

    override fun changeUiByOrientationAndFileType(isPortrait: Boolean, isVideo: Boolean) {

        // All four double-tap zones are rebuilt on every call, so each rotation replaces the
        // previous listeners. The zones on the player view use Seek*Action objects, the ones
        // inside the controller use Seek*Command objects, and both pairs share the ivRwnd and
        // ivFfwd icons.
        binding.vPlayerRwnd
            .setOnTouchListener(
                DoubleTapTouchListener(
                    binding.vPlayerRwnd,
                    binding.ivRwnd,
                    SeekRewindAction(presenter),
                    binding.playerView
                )
            )
        binding.vPlayerFfwd
            .setOnTouchListener(
                DoubleTapTouchListener(
                    binding.vPlayerFfwd,
                    binding.ivFfwd,
                    SeekForwardAction(presenter),
                    binding.playerView
                )
            )
        // The controller zones exist only in some layout variants; when a zone is missing, its
        // seek listener is simply not installed.
        controlBinding.vPlayerRwndController?.let { rewindZone ->
            rewindZone.setOnTouchListener(
                DoubleTapTouchListener(
                    rewindZone,
                    binding.ivRwnd,
                    SeekRewindCommand(presenter),
                    binding.playerView
                )
            )
        }
        controlBinding.vPlayerFfwdController?.let { forwardZone ->
            forwardZone.setOnTouchListener(
                DoubleTapTouchListener(
                    forwardZone,
                    binding.ivFfwd,
                    SeekForwardCommand(presenter),
                    binding.playerView
                )
            )
        }

        // The rounded background is used only in landscape; portrait clears it to null.
        if (isPortrait) {
            controlBinding.clProgressZone?.background = null
        } else {
            controlBinding.clProgressZone?.setBackgroundResource(R.drawable.bg_rounded_s)
        }
        // Video in landscape shows the controller at once, so rotating into landscape never leaves
        // the video without controls.
        if (isVideo && !isPortrait) {
            binding.playerView.showController()
        }

        binding.playerView.run {
            // Order matters: the first branch takes video in landscape, so the second only sees
            // isVideo && isPortrait.
            when {
                isVideo && !isPortrait -> setBackgroundColorRes(android.R.color.background_dark)
                isVideo -> {
                    setRepeatToggleModes(RepeatModeUtil.REPEAT_TOGGLE_MODE_NONE)
                    setBackgroundColorRes(R.color.background_primary)
                }
                else -> setBackgroundColorRes(R.color.background_primary)
            }
        }
        // These three views share one condition: visible only for video in landscape, and the
        // portrait speed and menu views below use the mirror condition isPortrait && isVideo.
        controlBinding.llLandscapeController?.visibility =
            if (!isPortrait && isVideo) View.VISIBLE else View.GONE
        controlBinding.ivVideoMenuLand?.visibility =
            if (!isPortrait && isVideo) View.VISIBLE else View.GONE
        controlBinding.tvVideoSpeedRateLand?.visibility =
            if (!isPortrait && isVideo) View.VISIBLE else View.GONE

        // This reduces to !isPortrait && isVideo. The portrait controller is therefore gone
        // exactly when llLandscapeController is visible.
        controlBinding.llPortraitController?.visibility =
            if (!isPortrait && (isPortrait || isVideo)) View.GONE else View.VISIBLE
        controlBinding.tvVideoSpeedRatePortrait?.visibility =
            if (isPortrait && isVideo) View.VISIBLE else View.GONE
        controlBinding.ibVideoMenuPortrait?.visibility =
            if (isPortrait && isVideo) View.VISIBLE else View.GONE

        // Audio info appears for audio in either orientation and never for video.
        controlBinding.groupAudioInfo?.visibility =
            if (!isVideo) View.VISIBLE else View.GONE
        controlBinding.vBackgroundPortraitVideoControls?.visibility =
            if (isPortrait && isVideo) View.VISIBLE else View.GONE

        binding.ivCollapsePlayer.setTintColor(R.color.text_primary)
        binding.tvVideoTitle.visibility = if (isVideo) View.VISIBLE else View.GONE
        binding.ivAlbumImg.visibility = if (!isVideo) View.VISIBLE else View.GONE
        binding.tvCollapsePlayerArtistName.visibility = if (!isVideo) View.VISIBLE else View.GONE
        // The collapse arrow exists only in portrait; landscape leaves the collapsed bar as the
        // only way to minimise.
        binding.ivCollapsePlayer.visibility = if (isPortrait) View.VISIBLE else View.GONE
        binding.playerView.setShowShuffleButton(!isVideo)
        // Landscape always hides the next-track zone. In portrait this makes it visible, although
        // setFullScreenVisibility may hide it again later.
        binding.clNextTrackZone.visibility = if (!isPortrait) View.GONE else View.VISIBLE
    }

    override fun collapsePlayer() {
        (activity as? MainActivity)?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // When the state actually changes, the sheet callback from onViewCreated reports
        // STATE_COLLAPSED and calls presenter.onCollapseClick.
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    override fun showMediaTitle(title: String, artistName: String) {
        binding.tvCollapsePlayerArtistName.text = artistName
        binding.tvCollapsePlayerTitle.apply {
            text = title
            // Selection is what lets a TextView marquee scroll, if the layout uses marquee
            // ellipsizing.
            isSelected = true
        }
    }

    /**
     * Video goes back to following the sensor and audio stays locked to portrait, then the sheet
     * expands and the controller is shown.
     */
    override fun fullScreenRestore(isVideo: Boolean) {
        (activity as? MainActivity)?.requestedOrientation =
            if (isVideo) ActivityInfo.SCREEN_ORIENTATION_SENSOR else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        binding.playerView.run { showController() }
    }

    override fun setCollapseVisibility(isVisible: Boolean, isPlaying: Boolean) {
        binding.clCollapsePlayer.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.ivCollapsePlayerResume.visibility = if (!isPlaying) View.VISIBLE else View.GONE
        binding.ivCollapsePlayerPause.visibility = if (isPlaying) View.VISIBLE else View.GONE
    }

    override fun exit() {
        // IllegalStateException is ignored here, for example from requireActivity when the
        // fragment is detached; in that case the container stays visible and nothing is popped.
        try {
            val mainActivity = requireActivity() as MainActivity
            val fragmentContainer =
                mainActivity.findViewById<FragmentContainerView>(R.id.fc_media_player_container)
            fragmentContainer.visibility = View.GONE

            val fragmentManager = mainActivity.supportFragmentManager
            // Inclusive pop removes the entry named "MediaPlayerFragment" and every entry above
            // it.
            fragmentManager.popBackStack("MediaPlayerFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
        } catch (exception: IllegalStateException) {
            // ignored
        }
        (activity as? MainActivity)?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun setBannerVisibility(isVisible: Boolean) {
        controlBinding.flBannerContainer?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun fullScreenSetTitle(title: String, audioArtist: String) {
        binding.tvVideoTitle.text = title
        controlBinding.tvAudioArtist?.text = audioArtist
        controlBinding.tvAudioTitle?.apply {
            text = title
            isSelected = true
        }
    }

    override fun updateLandPlayerPlayPauseButtons(isPlaying: Boolean) {
        controlBinding.ibPlayerPlayLand?.visibility = if (!isPlaying) View.VISIBLE else View.GONE
        controlBinding.ibPlayerPauseLand?.visibility = if (isPlaying) View.VISIBLE else View.GONE
    }

    override fun showPlaying() {
        binding.ivCollapsePlayerResume.visibility = View.GONE
        binding.ivCollapsePlayerPause.visibility = View.VISIBLE
    }

    override fun setFullScreenVisibility(show: Boolean, displayPlaylistAsMenu : Boolean, isPortrait: Boolean) {
        binding.clFullscreenPlayer.visibility = if (show) View.VISIBLE else View.GONE
        // The next-track zone needs all three flags: for example show=true,
        // displayPlaylistAsMenu=true but isPortrait=false still gives GONE.
        binding.clNextTrackZone.visibility = if (show && displayPlaylistAsMenu && isPortrait) View.VISIBLE else View.GONE
    }

    override fun setFullScreenTopBarVisibility(visibility: Int, isVideo: Boolean, isPortrait: Boolean) {
        binding.clVideoTopBar.visibility = visibility
        // The collapse arrow follows the top bar but only in portrait; for audio the title stays
        // hidden whatever visibility is passed.
        binding.ivCollapsePlayer.visibility = if (visibility == View.VISIBLE && isPortrait) View.VISIBLE else View.GONE
        if (isVideo) {
            binding.tvVideoTitle.visibility = visibility
        } else {
            binding.tvVideoTitle.visibility = View.GONE
        }
    }

    override fun setPlayer(exoPlayer: ExoPlayer) {
        // The second argument selects the action performed on click
        binding.ivCollapsePlayer.setOnClickListener(ControlClickListener(this, 0))
        binding.ivClose.setOnClickListener(ControlClickListener(this, 5))
        binding.clNextTrackZone.setOnClickListener(ControlClickListener(this, 6))
        controlBinding.ibPlayerPlayLand?.setOnClickListener(ControlClickListener(this, 7))
        controlBinding.ibPlayerPauseLand?.setOnClickListener(ControlClickListener(this, 8))
        controlBinding.ibPlayerNextLand?.setOnClickListener(ControlClickListener(this, 9))
        controlBinding.ibPlayerPreviousLand?.setOnClickListener(ControlClickListener(this, 10))
        controlBinding.ivVideoMenuLand?.setOnClickListener(ControlClickListener(this, 11))
        controlBinding.ibVideoMenuPortrait?.setOnClickListener(ControlClickListener(this, 12))
        controlBinding.tvVideoSpeedRateLand?.setOnClickListener(ControlClickListener(this, 13))
        controlBinding.tvVideoSpeedRatePortrait?.setOnClickListener(ControlClickListener(this, 1))
        controlBinding.ivAudioMenu?.setOnClickListener(ControlClickListener(this, 2))
        controlBinding.exoPrev.setOnClickListener(ControlClickListener(this, 3))
        controlBinding.exoNext.setOnClickListener(ControlClickListener(this, 4))

        binding.playerView.run {
            this.player = exoPlayer
            // A non-positive timeout keeps the ExoPlayer controller from hiding itself after a
            // delay; it then hides only on user action or an explicit call.
            setControllerShowTimeoutMs(-1)
            setControllerVisibilityListener(ControlVisibilityListener(this@MediaPlayerFragment))
        }
        // A banner is requested only when the current layout has a banner container.
        controlBinding.flBannerContainer?.let { getKoin().get<AdsProvider>().showAdMobBanner(it) }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        with(presenter) {
            when(newConfig.orientation) {
                Configuration.ORIENTATION_PORTRAIT -> {
                    // Subscribers never have the banner toggled by rotation; for others it shows
                    // in portrait and hides in landscape.
                    if (!isSubscribed) {
                        viewState.setBannerVisibility(true)
                    }
                    if (!isClosing) {
                        // In portrait the system bars return and the navigation bar is shown only
                        // while the player is collapsed; landscape hides both.
                        viewState.setBarsVisibility(true, isCollapsed)
                    }
                    // changeUiByOrientationAndFileType runs on every rotation, even when isClosing
                    // skips the controls update.
                    viewState.changeUiByOrientationAndFileType(true, isCurrentVideo())
                }
                Configuration.ORIENTATION_LANDSCAPE -> {
                    if (!isSubscribed) {
                        viewState.setBannerVisibility(false)
                    }
                    if (!isClosing) {
                        viewState.setBarsVisibility(false, false)
                    }
                    viewState.changeUiByOrientationAndFileType(false, isCurrentVideo())
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()

        // Three cases: a removed fragment detaches the presenter's player listener but keeps
        // playback; background listening keeps playing with the listener attached; otherwise
        // playback stops.
        if (presenter.isBackgroundListening || isRemoving) {
            if (isRemoving) {
                presenter.run {
                    playerListener?.let { exoPlayer.removeListener(it) }
                }
            }
        } else {
            presenter.stopPlayback()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bottomSheetBehavior = BottomSheetBehavior.from(binding.clBehaviorRoot)
        bottomSheetBehavior?.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Only the two settled states are forwarded; dragging, settling, hidden and
                // half-expanded states are ignored.
                when(newState) {
                    BottomSheetBehavior.STATE_COLLAPSED -> presenter.onCollapseClick()
                    BottomSheetBehavior.STATE_EXPANDED -> presenter.onExpandClick()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
        })

        // Each putTrueFor registers a result key, and results for either key are delivered to the
        // same callback.
        listenForResults {
            putTrueFor("request_key_update_orientation")
            putTrueFor("request_key_update_behavior_draggable")
            // The playlist sends both keys when it closes; the callback restores orientation,
            // bars and the sheet's dragging.
            resultCallback = FragmentResultListener(this@MediaPlayerFragment)
        }
    }

    override fun showPlayList() {
        childFragmentManager
            .commit(allowStateLoss = true) {
                // Only the enter animation is set; exit and pop use none, so closing the playlist
                // has no slide-out.
                setCustomAnimations(R.anim.slide_in_bottom, 0, 0, 0)
                replace(R.id.play_list_container, PlayListFragment())
                setReorderingAllowed(true)
                // The playlist goes on the child back stack, so popping it removes the playlist
                // and leaves this fragment in place.
                addToBackStack(null)
            }
    }

    override fun showPaused() {
        binding.ivCollapsePlayerResume.visibility = View.VISIBLE
        binding.ivCollapsePlayerPause.visibility = View.GONE
    }

    /**
     * The condition reduces to isVideo: a video follows the sensor in either orientation and audio
     * is always portrait, so isPortrait does not change the result.
     */
    override fun updateOrientation(isPortrait: Boolean, isVideo: Boolean) {
        (activity as? MainActivity)?.requestedOrientation = when {
            (!isPortrait || isVideo) && (isPortrait || isVideo) -> ActivityInfo.SCREEN_ORIENTATION_SENSOR
            else -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun setNextEnabled(isNextTrackEnabled: Boolean) {
        if (isNextTrackEnabled) {
            controlBinding.ibPlayerNextLand?.setTintColor(R.color.text_primary)
        } else {
            controlBinding.ibPlayerNextLand?.setTintColor(R.color.controls_disabled)
        }
    }

    override fun showPlaybackSpeed(speed: String) {
        controlBinding.tvVideoSpeedRatePortrait?.text = speed
        controlBinding.tvVideoSpeedRateLand?.text = speed
    }

    override fun displayFullScreenPlayerAudioImage(isAudio: Boolean) {
        if (isAudio) {
            // Artwork is loaded only for audio; for video the album image is left untouched.
            presenter.loadArtwork(binding.ivAlbumImg)
        }
    }

    override fun showSpeedRateDialog() {
        PlayerSpeedDialogFragment()
            .show(parentFragmentManager, null)
    }

    override fun showPlayerMenu(path: String, position: Int, addedToPlaylist: Boolean) {
        PlayerMenuDialogFragment
            .newInstance(path, position, addedToPlaylist, currentlyPlaying = true)
            .show(childFragmentManager, null)
    }

    override fun displayNextTrackTitle(title: String) {
        binding.tvNextTrackTitle.text = title
    }

    override fun notifyPlayListOnCurrentTrackChanged() {
        // An empty bundle is enough because the key itself is the signal; only listeners on this
        // fragment's child manager, such as the playlist, receive it.
        childFragmentManager.setFragmentResult("request_key_display_next_track", Bundle.EMPTY)
    }

    override fun displayCollapseImage() {
        presenter.loadArtwork(binding.ivCollapsePlayerArt)
    }

    /**
     * Always returns true, so the back press never falls through to the activity; stopping
     * playback is left to the presenter.
     */
    override fun interceptBackPress(): Boolean {
        presenter.stopPlayback()
        return true
    }

    companion object Factory {

        fun newInstance(
            playlistIndex: Int,
            path: String,
            uri: String,
            displayPlayList: Boolean
        ): MediaPlayerFragment = MediaPlayerFragment().apply {
            // The presenter receives this bundle through its Koin parameter, so these keys and
            // value types must match what it reads.
            arguments = bundleOf(
                "player_argument_item_index" to playlistIndex,
                "player_argument_file_path" to path,
                "player_argument_file_uri" to uri,
                "argument_display_play_list" to displayPlayList
            )
        }
    }
}
