/*
 * Declares the commands a presenter sends to the media player screen through Moxy's view state.
 * The annotation on each method chooses how that call is replayed to a view that attaches or is
 * recreated. With @AddToEndSingle only the latest call of the method is kept and reapplied, which
 * restores titles, buttons, visibility and orientation. With @OneExecution the call is delivered
 * once and then dropped.
 */
package com.example.savefromNew.player

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/**
 * Default strategy for methods without their own annotation, though every method here declares
 * one.
 */
@OneExecution
interface MediaPlayerView : MvpView {
    /**
     * One-off events, so a recreated view does not show the dialog, exit or notify the playlist
     * again.
     */
    @OneExecution fun showSpeedRateDialog()

    @OneExecution fun exit()

    @OneExecution fun notifyPlayListOnCurrentTrackChanged()

    @AddToEndSingle fun initCollapsePlayer()

    /**
     * The latest player instance is kept, so a recreated view binds to the same player.
     */
    @AddToEndSingle fun setPlayer(player: com.google.android.exoplayer2.ExoPlayer)

    @AddToEndSingle fun showPaused()

    @AddToEndSingle fun fullScreenSetTitle(title: String, subtitle: String)

    @AddToEndSingle fun showPlaying()

    /**
     * One-off like the dialog, so the playlist is not opened again after recreation.
     */
    @OneExecution fun showPlayList()

    @AddToEndSingle fun setCollapseVisibility(isVisible: Boolean, isPlaying: Boolean)

    @AddToEndSingle fun fullScreenRestore(isVideo: Boolean)

    @AddToEndSingle fun displayFullScreenPlayerAudioImage(isAudio: Boolean)

    @AddToEndSingle fun updateBehaviorDraggable(isDraggable: Boolean)

    @AddToEndSingle fun changeUiByOrientationAndFileType(isPortrait: Boolean, isVideo: Boolean)

    @AddToEndSingle fun displayCollapseImage()

    @AddToEndSingle fun updateOrientation(isPortrait: Boolean, isVideo: Boolean)

    @AddToEndSingle fun setFullScreenVisibility(show: Boolean, displayPlaylistAsMenu: Boolean, isPortrait: Boolean)

    @AddToEndSingle fun setFullScreenTopBarVisibility(visibility: Int, isVideo: Boolean, isPortrait: Boolean)

    @AddToEndSingle fun setNextEnabled(enabled: Boolean)

    @AddToEndSingle fun setBannerVisibility(isVisible: Boolean)

    @AddToEndSingle fun showPlaybackSpeed(speed: String)

    @AddToEndSingle fun updateLandPlayerPrevButton(enabled: Boolean)

    @AddToEndSingle fun collapsePlayer()

    /**
     * Only the last call is kept, so a recreated view gets the latest bar state and not a sequence
     * of toggles.
     */
    @AddToEndSingle fun setBarsVisibility(systemBarsVisible: Boolean, navigationBarVisible: Boolean)

    @AddToEndSingle fun showMediaTitle(title: String, subtitle: String)

    @AddToEndSingle fun updateLandPlayerPlayPauseButtons(isPlaying: Boolean)

    @OneExecution fun showOnboarding()

    @AddToEndSingle fun displayNextTrackTitle(title: String)

    /**
     * Delivered once, so the menu for a file is not reopened on reattach.
     */
    @OneExecution fun showPlayerMenu(filePath: String, position: Int, addedToPlaylist: Boolean)
}
