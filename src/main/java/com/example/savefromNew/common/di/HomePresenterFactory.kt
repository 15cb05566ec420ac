package com.example.savefromNew.common.di

import android.content.Context
import android.os.Bundle
import com.example.savefromNew.browser.home.HomePresenter
import com.example.savefromNew.common.analytics.AnalyticsManager
import com.example.savefromNew.features.FeaturesManager
import com.example.savefromNew.gifts.gift1.usecases.Gift1StateUseCase
import com.example.savefromNew.gifts.gift3.usecases.Gift3ActionUseCase
import com.example.savefromNew.gifts.gift3.usecases.Gift3StateUseCase
import com.example.savefromNew.subscription.payru.usecases.PayruActionUseCase
import com.example.savefromNew.subscription.payru.usecases.PayruStateUseCase
import net.galvivik.helper.utils_api.subscription.SubscriptionStatusProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class HomePresenterFactory : (Scope, ParametersHolder) -> Any {

    /**
     * Builds a new presenter per call. All ten dependencies are resolved without a qualifier, so
     * each type needs exactly one default binding.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // The Bundle comes from the scope rather than params, so the presenter gets whatever
        // Bundle is bound. Any missing binding throws before construction.
        return HomePresenter(
            KoinUtils.resolve(scope, "\$this\$factory", params, "it", Context::class.java, null, null) as Context,
            scope.get(AnalyticsManager::class, null, null) as AnalyticsManager,
            scope.get(SubscriptionStatusProvider::class, null, null) as SubscriptionStatusProvider,
            scope.get(FeaturesManager::class, null, null) as FeaturesManager,
            scope.get(Gift3StateUseCase::class, null, null) as Gift3StateUseCase,
            scope.get(Gift1StateUseCase::class, null, null) as Gift1StateUseCase,
            scope.get(Gift3ActionUseCase::class, null, null) as Gift3ActionUseCase,
            scope.get(PayruStateUseCase::class, null, null) as PayruStateUseCase,
            scope.get(PayruActionUseCase::class, null, null) as PayruActionUseCase,
            scope.get(Bundle::class, null, null) as Bundle
        )
    }
}
