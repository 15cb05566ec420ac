/*
 * Koin definition that assembles GetInfoFromYoutubeUseCase from three scope-resolved dependencies:
 * the SaveFromApi client, the preferences DataStore and FeatureFlags.
 */
package com.example.savefromNew.common.di

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.example.savefromNew.browser.browser.uscases.GetInfoFromYoutubeUseCase
import com.example.savefromNew.common.service.SaveFromApi
import net.galvivik.helper.utils_api.features.FeatureFlags
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GetInfoFromYoutubeUseCaseFactory : Function2<org.koin.core.scope.Scope, ParametersHolder, GetInfoFromYoutubeUseCase> {
    override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): GetInfoFromYoutubeUseCase {
        // The SaveFromApi passed in is whatever the scope registers for that type. A missing
        // definition for any of the three makes this throw.
        return GetInfoFromYoutubeUseCase(scope.get<SaveFromApi>(), scope.get<DataStore<Preferences>>(), scope.get<FeatureFlags>())
    }
}
