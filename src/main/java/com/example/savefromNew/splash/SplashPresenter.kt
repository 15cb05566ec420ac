/*
 * Decides where the app goes after launch. On first attach it logs a push click when the launch
 * extras carry a push_id, and for id "1" with a url it opens that URL. It then syncs remote
 * features and pairs the result with the first-launch flag. From that pair it routes to onboarding
 * or main and closes the splash.
 */
package com.example.savefromNew.splash

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.example.savefromNew.common.analytics.AnalyticsManager
import com.example.savefromNew.features.BuildFeaturesFlow
import com.example.savefromNew.features.FeatureSyncFlow
import com.example.savefromNew.features.FeaturesDependencies
import com.example.savefromNew.onboarding.usecases.FirstLaunchPrefs
import com.example.savefromNew.onboarding.usecases.IsFirstLaunchReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.zip
import moxy.MvpPresenter
import moxy.presenterScope
import net.galvivik.helper.utils_api.common.get

class SplashPresenter(
    private val getAndSaveFeaturesUseCase: FeaturesDependencies,
    private val isFirstLaunchUseCase: FirstLaunchPrefs,
    private val analyticsManager: AnalyticsManager,
    val extras: Bundle
) : MvpPresenter<SplashView>() {

    override fun onFirstViewAttach() {
        // If the push_id key is missing, tracking and URL handling are skipped. If the key is
        // present with a null value, the event is still tracked with an empty id.
        if(extras.keySet().contains("push_id")) {
            val id = extras.getString("push_id")?: ""
            analyticsManager.track("push_click", mapOf("push_id" to id))
            // The URL intent does not stop routing, so the splash still opens main or onboarding
            // afterwards.
            if(id == "1" && !extras.getString("url").isNullOrEmpty()){
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(extras.getString("url")?: ""))
                viewState.startIntent(intent)
            }
        }

        // Each config emission is synced and then expanded into a features flow, and flatMapConcat
        // runs these one after another.
        val featuresFlow = FeatureSyncFlow(getAndSaveFeaturesUseCase.remoteConfigApi.observeConfig(), getAndSaveFeaturesUseCase)
            .flatMapConcat { BuildFeaturesFlow(it, getAndSaveFeaturesUseCase).build() }
            .flowOn(Dispatchers.IO)

        // zip pairs features and first-launch values in order. Routing runs once per pair and
        // stops when either flow ends.
        val isFirstLaunchFlow = isFirstLaunchUseCase.dataStore.get(IsFirstLaunchReader.instance)
            .flowOn(Dispatchers.IO)

        // Routing waits until the features have been loaded
        featuresFlow
            .zip(isFirstLaunchFlow) { _, isFirst -> isFirst }
            .onEach { isFirstLaunch ->
                if (isFirstLaunch) {
                    viewState.openOnboarding()
                    analyticsManager.track("app_first_open", mapOf())
                } else {
                    viewState.openMain()
                }
                // close follows either route so the splash leaves the back stack.
                viewState.close()
            }
            .launchIn(presenterScope)
    }
}
