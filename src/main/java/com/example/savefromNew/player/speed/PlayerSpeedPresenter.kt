/*
 * Reads the shared ExoPlayer's speed when the sheet opens and sets a new speed when the user picks
 * one. Each change is tracked as an analytics event.
 */
package com.example.savefromNew.player.speed

import com.example.savefromNew.common.analytics.AnalyticsManager
import com.google.android.exoplayer2.ExoPlayer
import moxy.MvpPresenter

class PlayerSpeedPresenter(
    private val analyticsManager: AnalyticsManager,
    private val exoPlayer: ExoPlayer,
) : MvpPresenter<PlayerSpeedView>() {

    override fun onFirstViewAttach() {
        // This runs once for each presenter, and the AddToEndSingle strategy replays it to a
        // reattached view.
        viewState.showSpeed(exoPlayer.playbackParameters.speed)
    }

    fun changeSpeed(speed: Float) {
        exoPlayer.setPlaybackSpeed(speed)
        viewState.closeSheet()
        // The speed is logged as text, so 1.25f is sent as "1.25".
        analyticsManager.track(
            "player_change_speed",
            mapOf("player_speed_rate" to speed.toString())
        )
    }
}
