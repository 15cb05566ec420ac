/*
 * Koin definition that wraps the scope's DataStore<Preferences> in a YoutubeDataStore, shaped as
 * Function2 of Scope and ParametersHolder.
 */
package com.example.savefromNew.common.di

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.example.savefromNew.browser.browser.uscases.YoutubeDataStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BrowserUseCaseFactory : Function2<org.koin.core.scope.Scope, ParametersHolder, YoutubeDataStore> {
    override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): YoutubeDataStore {
        // Resolution fails with a Koin error when the scope has no DataStore<Preferences>
        // definition.
        return YoutubeDataStore(scope.get<DataStore<Preferences>>())
    }
}
