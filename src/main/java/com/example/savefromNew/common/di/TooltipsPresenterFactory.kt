/*
 * Creates a TooltipsPresenter for Koin from two scope lookups. Each unnamed get() infers its type
 * from the constructor parameter in that position.
 */
package com.example.savefromNew.common.di

import com.example.savefromNew.tooltips.TooltipsPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class TooltipsPresenterFactory : Function2<Scope, ParametersHolder, TooltipsPresenter> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TooltipsPresenter {
        return TooltipsPresenter(scope.get(), scope.get())
    }
}
