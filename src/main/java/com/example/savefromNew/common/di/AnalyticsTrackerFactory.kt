/*
 * Builds an AnalyticsManager for Koin, resolving its context argument from the scope by the
 * parameter's type, so every invocation constructs a new manager.
 */
package com.example.savefromNew.common.di

import com.example.savefromNew.common.analytics.AnalyticsManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AnalyticsTrackerFactory : Function2<Scope, ParametersHolder, AnalyticsManager> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AnalyticsManager =
        AnalyticsManager(context = scope.get())
}
