/*
 * Koin definition that returns a new FileItemsStore on each call, needing nothing from the scope.
 */
package com.example.savefromNew.common.di

import com.example.savefromNew.files.common.FileItemsStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FilesRepositoryDefinition: Function2<Scope, ParametersHolder, FileItemsStore> {
    override fun invoke(scope: Scope, it: ParametersHolder): FileItemsStore {
        return FileItemsStore()
    }

}
