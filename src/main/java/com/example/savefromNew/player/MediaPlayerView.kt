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

    @AddToEndSingle fun setPlayer(player: com.google.android.exoplayer2.n)

    @AddToEndSingle fun showPaused()

    @AddToEndSingle fun setArtwork(name: String, path: String)

    @AddToEndSingle fun showPlaying()

    @OneExecution fun closePlayer()

    @AddToEndSingle fun updateControls(isLoading: Boolean, playWhenReady: Boolean)

    @AddToEndSingle fun setSubtitlesEnabled(isSubtitlesAvailable: Boolean)

    @AddToEndSingle fun setRepeatMode(makeActive: Boolean)

    @AddToEndSingle fun setShuffle(makeActive: Boolean)

    @AddToEndSingle fun setLooping(previous: Boolean, next: Boolean)

    @AddToEndSingle fun updateNotification()

    @AddToEndSingle fun setSeekEnabled(forwardEnabled: Boolean, rewindEnabled: Boolean)

    @AddToEndSingle fun setPlaybackControls(visible: Boolean, hasNext: Boolean, hasPrevious: Boolean)

    @AddToEndSingle fun showPlaybackState(playbackState: Int, playWhenReady: Boolean, isPlaying: Boolean)

    @AddToEndSingle fun setNextEnabled(enable: Boolean)

    @AddToEndSingle fun setPlayButtonEnabled(isEnabled: Boolean)

    @AddToEndSingle fun showPlaybackSpeed(speed: String)

    @AddToEndSingle fun setMuted(isMuted: Boolean)

    @AddToEndSingle fun hideProgress()

    @AddToEndSingle fun setControlsVisible(isVisible: Boolean, expanded: Boolean)

    @AddToEndSingle fun showMediaTitle(artist: String, mediaId: String)

    @AddToEndSingle fun setLoading(show: Boolean)

    /**
     * One-shot, so the dialog is not shown again after a rotation.
     */
    @OneExecution fun showErrorDialog()

    @AddToEndSingle fun showErrorMessage(message: String)

    /**
     * One-shot, so a restored view does not reopen the file.
     */
    @OneExecution fun showFile(filePath: String, position: Int, playWhenReady: Boolean)
}
