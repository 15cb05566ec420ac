/*
 * Creates a ChoiceThemePresenter from an analytics manager, fetched through KoinUtils.resolve with
 * this factory's parameters, and two preference stores taken from the scope by explicit type
 * argument.
 */
package com.example.savefromNew.common.di

import com.example.savefromNew.browser.settings.theme.ChoiceThemePresenter
import com.example.savefromNew.common.analytics.AnalyticsManager
import com.example.savefromNew.main.usecases.PreferencesDataStoreHolder
import com.example.savefromNew.main.usecases.ThemePreferencesStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ChoiceThemePresenterFactory : (Scope, ParametersHolder) -> ChoiceThemePresenter {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ChoiceThemePresenter {
        val analyticsManager = KoinUtils.resolve<AnalyticsManager>(scope, parameters)
        val themePreferencesStore = scope.get<ThemePreferencesStore>()
        val preferencesDataStoreHolder = scope.get<PreferencesDataStoreHolder>()
        // Arguments follow the constructor's order: analytics first, then the theme store, then
        // the DataStore holder.
        return ChoiceThemePresenter(analyticsManager, themePreferencesStore, preferencesDataStoreHolder)
    }
}
