/*
 * Builds a BrowserPresenter for Koin from seven dependencies. Only the YouTube info use case goes
 * through KoinUtils.resolve with the parameters handed to this factory, and the other six come
 * from plain scope.get calls. All seven are passed positionally, in the constructor's order.
 */
package com.example.savefromNew.common.di

import com.example.savefromNew.browser.browser.BrowserPresenter
import com.example.savefromNew.browser.browser.uscases.GetInfoFromYoutubeUseCase
import com.example.savefromNew.browser.browser.uscases.ParseFromSavefromUseCase
import com.example.savefromNew.browser.browser.uscases.YoutubeDataStore
import com.example.savefromNew.common.analytics.AnalyticsManager
import com.example.savefromNew.common.service.LocalAssetServer
import com.example.savefromNew.common.service.SaveFromApi
import net.galvivik.helper.utils_api.subscription.SubscriptionManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class BrowserPresenterFactory : (Scope, ParametersHolder) -> BrowserPresenter {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BrowserPresenter {
        val getVideoInfoFromYoutubeUseCase =
            KoinUtils.resolve<GetInfoFromYoutubeUseCase>(scope, parameters)
        // Each scope.get here takes its type from the declared local, so the annotation is what
        // selects the definition; dropping it would leave get with no type to look up.
        val parseFromSavefromUseCase: ParseFromSavefromUseCase = scope.get()
        val saveFromApi: SaveFromApi = scope.get()
        val localAssetServer: LocalAssetServer = scope.get()
        val analyticsTracker: AnalyticsManager = scope.get()
        val subscriptionApi: SubscriptionManager = scope.get()
        val youtubeDataStore: YoutubeDataStore = scope.get()
        return BrowserPresenter(
            getVideoInfoFromYoutubeUseCase,
            parseFromSavefromUseCase,
            saveFromApi,
            localAssetServer,
            analyticsTracker,
            subscriptionApi,
            youtubeDataStore,
        )
    }
}
