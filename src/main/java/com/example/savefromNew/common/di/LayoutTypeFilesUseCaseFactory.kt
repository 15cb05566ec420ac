/*
 * Creates a SubscribeLayoutAndSortUseCase from a LayoutTypeStore and the Preferences DataStore.
 * The store is fetched through KoinUtils.resolve with this factory's parameters, and its type is
 * the one LayoutTypeWriteUseCaseFactory builds over that same DataStore type.
 */
package com.example.savefromNew.common.di

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.example.savefromNew.files.common.usecases.SubscribeLayoutAndSortUseCase
import com.example.savefromNew.files.common.usecases.layouttype.LayoutTypeStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LayoutTypeFilesUseCaseFactory : (Scope, ParametersHolder) -> SubscribeLayoutAndSortUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SubscribeLayoutAndSortUseCase {
        val layoutTypeStore = KoinUtils.resolve<LayoutTypeStore>(scope, parameters)
        val dataStore = scope.get<DataStore<Preferences>>()
        return SubscribeLayoutAndSortUseCase(layoutTypeStore, dataStore)
    }
}
