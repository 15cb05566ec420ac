package com.example.savefromNew.common.di

import com.example.savefromNew.subscription.payru.PayInRuPresenter
import org.koin.core.parameter.a
import org.koin.core.scope.Scope

/**
 * PayInRuPresenter depends only on the analytics manager from the scope.
 */
class PayInRuPresenterDefinition: Function2<Scope, a, PayInRuPresenter> {
    override fun invoke(scope: Scope, it: a): PayInRuPresenter {
        return PayInRuPresenter(
            analyticsManager = scope.get()
        )
    }
}
