/*
 * Koin definition that builds PayInRuPreferences over a data store taken from the scope.
 */
package com.example.savefromNew.common.di

import com.example.savefromNew.subscription.payru.usecases.PayInRuPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PayRuUseCaseDefinition: Function2<Scope, ParametersHolder, PayInRuPreferences> {
    override fun invoke(scope: Scope, it: ParametersHolder): PayInRuPreferences {
        // Resolution fails if the scope has no matching data store.
        return PayInRuPreferences(
            dataStore = scope.get()
        )
    }
}
