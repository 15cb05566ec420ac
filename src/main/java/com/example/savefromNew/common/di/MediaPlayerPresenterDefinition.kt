package com.example.savefromNew.common.di

import com.example.savefromNew.player.MediaPlayerPresenter
import org.koin.core.parameter.a
import org.koin.core.scope.Scope

/**
 * Builds a MediaPlayerPresenter from ten scope lookups.
 */
class MediaPlayerPresenterDefinition: Function2<Scope, a, MediaPlayerPresenter> {
    override fun invoke(scope: Scope, it: a): MediaPlayerPresenter {
        // savedInstanceState is looked up like any other dependency, so the scope must provide it,
        // or scope.get() throws.
        return MediaPlayerPresenter(
            context = scope.get(),
            fileItemsStore = scope.get(),
            exoPlayer = scope.get(),
            settingsDataSource = scope.get(),
            tooltipsDataStore = scope.get(),
            analyticsManager = scope.get(),
            subscriptionApi = scope.get(),
            deleteSuccessDownloadUseCase = scope.get(),
            notificationHub = scope.get(),
            savedInstanceState = scope.get()
        )
    }
}
