/*
 * Creates IsNeedWifiTooltipUseCase for Koin from two scope dependencies. Each unnamed get() takes
 * its requested type from the constructor parameter in the position it fills.
 */
package com.example.savefromNew.common.di

import com.example.savefromNew.browser.quality.usecases.IsNeedWifiTooltipUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class BrowserQualityUseCaseFactory : Function2<Scope, ParametersHolder, IsNeedWifiTooltipUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IsNeedWifiTooltipUseCase {
        return IsNeedWifiTooltipUseCase(scope.get(), scope.get())
    }
}
