/*
 * Creates a PlayerSpeedPresenter from the analytics manager, fetched through KoinUtils.resolve
 * with this factory's parameters, and the ExoPlayer single, so it holds the same player instance
 * that PlayListPresenter receives.
 */
package com.example.savefromNew.common.di

import com.example.savefromNew.common.analytics.AnalyticsManager
import com.example.savefromNew.player.speed.PlayerSpeedPresenter
import com.google.android.exoplayer2.ExoPlayer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PlayerSpeedPresenterFactory : (Scope, ParametersHolder) -> PlayerSpeedPresenter {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PlayerSpeedPresenter {
        val analyticsManager = KoinUtils.resolve<AnalyticsManager>(scope, parameters)
        val exoPlayer: ExoPlayer = scope.get()
        return PlayerSpeedPresenter(analyticsManager, exoPlayer)
    }
}
