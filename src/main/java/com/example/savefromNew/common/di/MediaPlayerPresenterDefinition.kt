/*
 * Koin definition that wires a MediaPlayerPresenter from ten dependencies, all resolved from the
 * scope by type, including the player, the notifications manager and the arguments.
 */
package com.example.savefromNew.common.di

import com.example.savefromNew.player.MediaPlayerPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class MediaPlayerPresenterDefinition: Function2<Scope, ParametersHolder, MediaPlayerPresenter> {
    override fun invoke(scope: Scope, it: ParametersHolder): MediaPlayerPresenter {
        // Arguments are resolved in the listed order, so the first missing definition stops
        // construction with a Koin resolution error.
        return MediaPlayerPresenter(
            context = scope.get(),
            repository = scope.get(),
            exoPlayer = scope.get(),
            subscribeBackgroundListeningUseCase = scope.get(),
            isNeedShowTooltipUseCase = scope.get(),
            analyticsManager = scope.get(),
            subscriptionApi = scope.get(),
            deleteSuccessDownloadUseCase = scope.get(),
            appNotificationsManager = scope.get(),
            arguments = scope.get()
        )
    }
}
