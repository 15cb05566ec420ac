/*
 * Builds a SortingPreferences backed by the data store resolved from the Koin scope, so the data
 * store definition must be registered first.
 */
package com.example.savefromNew.common.di

import com.example.savefromNew.files.dialogs.sort.usecases.SortingPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SortLoadUseCaseFactory : Function2<Scope, ParametersHolder, SortingPreferences> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SortingPreferences =
        SortingPreferences(
            dataStore = scope.get()
        )
}
