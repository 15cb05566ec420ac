/*
 * Carries no logic of its own and holds analytics, feature-source and preferences dependencies as
 * public fields that DisableAdsClickListener reads to drive the view state.
 */
package com.example.savefromNew.subscription.disableads

import com.example.savefromNew.common.analytics.AnalyticsManager
import com.example.savefromNew.features.SavedFeaturesSource
import com.example.savefromNew.gifts.gift1.usecases.PreferencesStore
import moxy.MvpPresenter

class DisableAdsPresenter(
    val analyticsManager: AnalyticsManager,
    val getActiveFeatureUseCase: SavedFeaturesSource,
    val isNeedShowGift1UseCase: PreferencesStore,
) : MvpPresenter<DisableAdsView>()
