/*
 * Assembles a HomePresenter from ten dependencies, all looked up in the Koin scope in constructor
 * order: a Context, analytics, subscription state, saved features, gift and low-cost-country popup
 * use cases, and a Bundle.
 */
package com.example.savefromNew.common.di

import android.content.Context
import android.os.Bundle
import com.example.savefromNew.browser.home.HomePresenter
import com.example.savefromNew.common.analytics.AnalyticsManager
import com.example.savefromNew.features.SavedFeaturesSource
import com.example.savefromNew.gifts.gift1.usecases.CheckFirstUpgradeUseCase
import com.example.savefromNew.gifts.gift3.usecases.SubscribeIsNeedShowGift3BannerUseCase
import com.example.savefromNew.gifts.gift3.usecases.CheckFirstUpgradeBottomLineUseCase
import com.example.savefromNew.subscription.payru.usecases.DisableLowCostCountryPopupUseCase
import com.example.savefromNew.subscription.payru.usecases.IsLowCostCountryPopupEnabledUseCase
import net.galvivik.helper.utils_api.subscription.SubscriptionApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class HomePresenterFactory : (Scope, ParametersHolder) -> Any {

    /**
     * The ParametersHolder goes only to KoinUtils.resolve, which drops it, so even the Context
     * comes from the scope's own definitions; if any definition is missing, Koin throws instead of
     * returning null.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // SubscriptionApi here is the net.galvivik helper type, not the service interface that
        // DiModule registers under the same simple name; the Bundle must also be defined in the
        // scope.
        return HomePresenter(
            KoinUtils.resolve(scope, "\$this\$factory", params, "it", Context::class.java, null, null) as Context,
            scope.get(AnalyticsManager::class, null, null) as AnalyticsManager,
            scope.get(SubscriptionApi::class, null, null) as SubscriptionApi,
            scope.get(SavedFeaturesSource::class, null, null) as SavedFeaturesSource,
            scope.get(CheckFirstUpgradeBottomLineUseCase::class, null, null) as CheckFirstUpgradeBottomLineUseCase,
            scope.get(CheckFirstUpgradeUseCase::class, null, null) as CheckFirstUpgradeUseCase,
            scope.get(SubscribeIsNeedShowGift3BannerUseCase::class, null, null) as SubscribeIsNeedShowGift3BannerUseCase,
            scope.get(IsLowCostCountryPopupEnabledUseCase::class, null, null) as IsLowCostCountryPopupEnabledUseCase,
            scope.get(DisableLowCostCountryPopupUseCase::class, null, null) as DisableLowCostCountryPopupUseCase,
            scope.get(Bundle::class, null, null) as Bundle
        )
    }
}
