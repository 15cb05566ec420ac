/*
 * Koin definition that builds a PayInRuPresenter whose only dependency, analytics, comes from the
 * scope.
 */
package com.example.savefromNew.common.di

import com.example.savefromNew.subscription.payru.PayInRuPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PayInRuPresenterDefinition: Function2<Scope, ParametersHolder, PayInRuPresenter> {
    override fun invoke(scope: Scope, it: ParametersHolder): PayInRuPresenter {
        // The analytics type is inferred from the named constructor parameter.
        return PayInRuPresenter(
            analytics = scope.get()
        )
    }
}
