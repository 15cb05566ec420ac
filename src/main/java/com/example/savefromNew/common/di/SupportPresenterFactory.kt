/*
 * Creates a SupportPresenter from a Context, fetched through KoinUtils.resolve with this factory's
 * parameters, plus the ClipboardManager single registered in AppModuleDefinitions and the
 * SettingsDataStore from the scope. Arguments follow the constructor's order.
 */
package com.example.savefromNew.common.di

import android.content.ClipboardManager
import android.content.Context
import com.example.savefromNew.browser.settings.SettingsDataStore
import com.example.savefromNew.browser.settings.support.SupportPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SupportPresenterFactory : (Scope, ParametersHolder) -> SupportPresenter {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SupportPresenter {
        val context = KoinUtils.resolve<Context>(scope, parameters)
        val clipboardManager: ClipboardManager = scope.get()
        val settings: SettingsDataStore = scope.get()
        return SupportPresenter(context, clipboardManager, settings)
    }
}
