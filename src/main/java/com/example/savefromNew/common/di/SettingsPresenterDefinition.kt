/*
 * Koin definition that builds a SettingsPresenter from an analytics manager and utilsApi resolved
 * in the scope.
 */
package com.example.savefromNew.common.di

import com.example.savefromNew.browser.settings.SettingsPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SettingsPresenterDefinition: Function2<Scope, ParametersHolder, SettingsPresenter> {
    override fun invoke(scope: Scope, it: ParametersHolder): SettingsPresenter {
        // Both are looked up by declared type.
        return SettingsPresenter(
            analyticsManager = scope.get(),
            utilsApi = scope.get()
        )
    }
}
