package com.example.savefromNew.player

import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.i0
import com.google.android.exoplayer2.i1
import com.google.android.exoplayer2.j0
import com.google.android.exoplayer2.j1
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.t0
import com.google.android.exoplayer2.u0
import moxy.presenterScope

/**
 * Pushes player state to the presenter and its view; only the first four callbacks have bodies,
 * the rest do nothing.
 */
class PlayerEventListener(private val presenter: MediaPlayerPresenter) : u0.c {

    override fun onPlaybackStateChanged(playbackState: Int) {
        // The idle state closes the player and resets the view, as the notification clear does on
        // API 26 and up.
        if (playbackState == u0.STATE_IDLE) {
            presenter.closePlayer()
            presenter.viewState.resetPlayer()
        }

        // Runs on every change into the ready state, so the same file can be passed more than
        // once; the path falls back to "" when any step of the chain is null.
        if (playbackState == u0.STATE_READY) {
            val filePath = presenter.exoPlayer.n()?.b_3?.a?.path ?: ""
            com.google.android.exoplayer2.ui.j.A(
                presenter.playedMediaUseCase.execute(com.google.android.material.animation.b.F(filePath)),
                presenter.presenterScope
            )
        }
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        // Playing and paused states are sent to the view only while the presenter is collapsed.
        if (playWhenReady) {
            if (presenter.isCollapsed) {
                presenter.viewState.showPlaying()
            }
            return
        }
        if (presenter.isCollapsed) {
            presenter.viewState.showPaused()
        }
    }

    override fun onPlaybackParametersChanged(playbackParameters: t0) {
        // The label is field a followed by "x"; a value of 1.5 shows as "1.5x".
        presenter.viewState.showPlaybackSpeed("${playbackParameters.a}x")
    }

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
        // The muted flag is applied first, then the integer device volume is passed unchanged as a
        // float, so 7 becomes 7.0.
        presenter.exoPlayer.Z(muted)
        presenter.exoPlayer.setVolume(volume.toFloat())
    }

    /**
     * Error callbacks are empty too, so a failure reaches the view only through the idle branch.
     */
    override fun onIsLoadingChanged(isLoading: Boolean) {}
    override fun onLoadingChanged(isLoading: Boolean) {}
    override fun onMediaItemTransition(mediaItem: i0?, reason: Int) {}
    override fun onMetadata(metadata: Metadata) {}
    override fun onCues(cues: MutableList<Any?>) {}
    override fun onCues(cues: com.google.android.exoplayer2.text.c?) {}
    override fun onRenderedFirstFrame() {}
    override fun onPlayerError(error: PlaybackException) {}
    override fun onPlayerErrorChanged(error: PlaybackException?) {}
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}
    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}
    override fun onPositionDiscontinuity(oldPosition: u0.d, newPosition: u0.d, reason: Int) {}
    override fun onPositionDiscontinuity(reason: Int) {}
    override fun onSeekProcessed() {}
    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {}
    override fun onAvailableCommandsChanged(availableCommands: u0.a) {}
    override fun onVolumeChanged(volume: Float) {}
    override fun onAudioAttributesChanged(audioAttributes: com.google.android.exoplayer2.audio.d?) {}
    override fun onDeviceInfoChanged(deviceInfo: com.google.android.exoplayer2.m) {}
    override fun onEvents(player: u0, events: u0.b) {}
    override fun onVideoSizeChanged(videoSize: com.google.android.exoplayer2.video.o) {}
    override fun onTimelineChanged(timeline: i1, reason: Int) {}
    override fun onTracksChanged(tracks: j1) {}
    override fun onSurfaceSizeChanged(width: Int, height: Int) {}
    override fun onIsPlayingChanged(isPlaying: Boolean) {}
    override fun onMediaMetadataChanged(mediaMetadata: j0) {}
    override fun onRepeatModeChanged(repeatMode: Int) {}
    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {}
}
