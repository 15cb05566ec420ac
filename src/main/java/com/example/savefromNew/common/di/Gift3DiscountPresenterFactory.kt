/*
 * Koin definition for Gift3DiscountPresenter. It draws an arguments object, analytics, and the use
 * cases for gift timing and banner visibility from the scope, so each of those must be resolvable
 * there.
 */
package com.example.savefromNew.common.di

import com.example.savefromNew.gifts.gift3.Gift3DiscountPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class Gift3DiscountPresenterFactory : Function2<Scope, ParametersHolder, Gift3DiscountPresenter> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Gift3DiscountPresenter {
        return Gift3DiscountPresenter(
            arguments = scope.get(),
            analyticsManager = scope.get(),
            setShowGiftTimeUseCase = scope.get(),
            setIsNeedShowGiftBannerUseCase = scope.get()
        )
    }
}
