package com.example.savefromNew.player.speed

import com.example.savefromNew.common.analytics.AnalyticsManager
import com.google.android.exoplayer2.n
import moxy.MvpPresenter

class PlayerSpeedPresenter(
    private val analyticsManager: AnalyticsManager,
    private val exoPlayer: n,
) : MvpPresenter<PlayerSpeedView>() {

    override fun onFirstViewAttach() {
        // Runs only for the first attached view; AddToEndSingle keeps the last showSpeed call and
        // replays it to views attached later.
        viewState.showSpeed(exoPlayer.d().a)
    }

    fun changeSpeed(speed: Float) {
        exoPlayer.G(speed)
        viewState.closeSheet()
        androidx.core.app.c.a(
            "player_speed_rate",
            speed.toString(),
            analyticsManager,
            "player_change_speed"
        )
    }
}
