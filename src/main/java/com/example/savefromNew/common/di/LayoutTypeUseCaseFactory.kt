/*
 * Creates a LayoutTypePreferences over the Preferences DataStore obtained via KoinUtils.resolve
 * with this factory's parameters; LayoutTypeWriteUseCaseFactory builds the LayoutTypeStore from
 * the same DataStore type.
 */
package com.example.savefromNew.common.di

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.example.savefromNew.files.common.usecases.layouttype.LayoutTypePreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LayoutTypeUseCaseFactory : (Scope, ParametersHolder) -> LayoutTypePreferences {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LayoutTypePreferences {
        val dataStore = KoinUtils.resolve<DataStore<Preferences>>(scope, parameters)
        return LayoutTypePreferences(dataStore)
    }
}
