/*
 * Creates a LayoutTypeStore over the Preferences DataStore, fetched through KoinUtils.resolve with
 * this factory's parameters; LayoutTypeFilesUseCaseFactory takes a LayoutTypeStore as its first
 * dependency.
 */
package com.example.savefromNew.common.di

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.example.savefromNew.files.common.usecases.layouttype.LayoutTypeStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LayoutTypeWriteUseCaseFactory : (Scope, ParametersHolder) -> LayoutTypeStore {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LayoutTypeStore {
        val dataStore = KoinUtils.resolve<DataStore<Preferences>>(scope, parameters)
        return LayoutTypeStore(dataStore)
    }
}
