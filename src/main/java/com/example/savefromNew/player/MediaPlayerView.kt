package com.example.savefromNew.player

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/**
 * Methods without their own annotation are OneExecution, run once and then dropped; AddToEndSingle
 * keeps only the latest call of each method and replays it to a reattached view.
 */
@OneExecution
interface MediaPlayerView : MvpView {
    /**
     * One-off events, so a recreated view does not finish, reset or close again.
     */
    @OneExecution fun finishPlayer()

    @OneExecution fun resetPlayer()

    @OneExecution fun onPlayerReleased()

    @AddToEndSingle fun hideControls()

    @AddToEndSingle fun setPlayer(player: com.google.android.exoplayer2.ExoPlayer)

    @AddToEndSingle fun showPaused()

    @AddToEndSingle fun setArtwork(title: String, subtitle: String)

    @AddToEndSingle fun showPlaying()

    @OneExecution fun closePlayer()

    @AddToEndSingle fun updateControls(isPortrait: Boolean, isPlaying: Boolean)

    @AddToEndSingle fun setSubtitlesEnabled(enabled: Boolean)

    @AddToEndSingle fun setRepeatMode(repeatModeOff: Boolean)

    @AddToEndSingle fun setShuffle(status: Boolean)

    @AddToEndSingle fun setLooping(previous: Boolean, next: Boolean)

    @AddToEndSingle fun updateNotification()

    @AddToEndSingle fun setSeekEnabled(forwardEnabled: Boolean, rewindEnabled: Boolean)

    @AddToEndSingle fun setPlaybackControls(show: Boolean, displayPlaylistAsMenu: Boolean, isPortrait: Boolean)

    @AddToEndSingle fun showPlaybackState(playbackState: Int, playWhenReady: Boolean, isPlaying: Boolean)

    @AddToEndSingle fun setNextEnabled(enabled: Boolean)

    @AddToEndSingle fun setPlayButtonEnabled(isEnabled: Boolean)

    @AddToEndSingle fun showPlaybackSpeed(speed: String)

    @AddToEndSingle fun setMuted(muted: Boolean)

    @AddToEndSingle fun hideProgress()

    @AddToEndSingle fun setControlsVisible(show: Boolean, animate: Boolean)

    @AddToEndSingle fun showMediaTitle(title: String, subtitle: String)

    @AddToEndSingle fun setLoading(loading: Boolean)

    /**
     * One-shot, so the dialog is not shown again after a rotation.
     */
    @OneExecution fun showErrorDialog()

    @AddToEndSingle fun showErrorMessage(message: String)

    /**
     * One-shot, so a restored view does not reopen the file.
     */
    @OneExecution fun showPlayerMenu(filePath: String, position: Int, playWhenReady: Boolean)
}
