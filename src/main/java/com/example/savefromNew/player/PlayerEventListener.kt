/*
 * Reacts to ExoPlayer events for MediaPlayerPresenter, reading and calling its player, view state
 * and use case, with no state of its own. When playback goes idle, the player is closed and the
 * view exits. When it becomes ready, deleteSuccessDownloadUseCase runs with the current file's
 * path. Play and pause changes reach the view only while the player is collapsed, speed changes
 * refresh the speed label, and device volume changes are copied onto the player. The remaining
 * callbacks have empty bodies.
 */
package com.example.savefromNew.player

import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.video.VideoSize
import kotlinx.coroutines.flow.launchIn
import moxy.presenterScope

class PlayerEventListener(private val presenter: MediaPlayerPresenter) : Player.Listener {

    override fun onPlaybackStateChanged(playbackState: Int) {
        // The idle state closes the player and exits the view, as the notification clear does on
        // API 26 and up.
        if (playbackState == Player.STATE_IDLE) {
            presenter.closePlayer()
            presenter.viewState.exit()
        }

        if (playbackState == Player.STATE_READY) {
            // The path of the current item's uri, or an empty string when there is no item, local
            // configuration or path; the use case is still called in that case.
            val filePath = presenter.exoPlayer.currentMediaItem?.localConfiguration?.uri?.path ?: ""
            // Runs on every change to the ready state, for example again after buffering ends;
            // launchIn collects the flow in presenterScope, which ends with the presenter.
            presenter.deleteSuccessDownloadUseCase.build(setOf(filePath))
                .launchIn(presenter.presenterScope)
        }
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        if (playWhenReady) {
            // The expanded player gets no call here; only the collapsed view's play/pause state is
            // updated.
            if (presenter.isCollapsed) {
                presenter.viewState.showPlaying()
            }
            // Returning early keeps the paused branch from running after a change to playing.
            return
        }
        if (presenter.isCollapsed) {
            presenter.viewState.showPaused()
        }
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        // The label is the speed followed by "x"; a value of 1.5 shows as "1.5x".
        presenter.viewState.showPlaybackSpeed("${playbackParameters.speed}x")
    }

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
        // Copies the device mute flag and volume onto the player; the int volume is converted as
        // is, so a device volume of 7 sets a player volume of 7.0.
        presenter.exoPlayer.setDeviceMuted(muted)
        presenter.exoPlayer.setVolume(volume.toFloat())
    }

    /**
     * Empty overrides: these events are received and ignored.
     */
    override fun onIsLoadingChanged(isLoading: Boolean) {}
    override fun onLoadingChanged(isLoading: Boolean) {}
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {}
    override fun onMetadata(metadata: Metadata) {}
    override fun onCues(cues: MutableList<Cue>) {}
    override fun onCues(cues: CueGroup) {}
    override fun onRenderedFirstFrame() {}
    override fun onPlayerError(error: PlaybackException) {}
    override fun onPlayerErrorChanged(error: PlaybackException?) {}
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}
    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}
    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {}
    override fun onPositionDiscontinuity(reason: Int) {}
    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {}
    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {}
    override fun onVolumeChanged(volume: Float) {}
    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {}
    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {}
    override fun onEvents(player: Player, events: Player.Events) {}
    override fun onVideoSizeChanged(videoSize: VideoSize) {}
    override fun onTimelineChanged(timeline: Timeline, reason: Int) {}
    override fun onTracksChanged(tracks: Tracks) {}
    override fun onSurfaceSizeChanged(width: Int, height: Int) {}
    override fun onIsPlayingChanged(isPlaying: Boolean) {}
    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {}
    override fun onRepeatModeChanged(repeatMode: Int) {}
    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {}
}
