/*
 * Koin definition that builds SubscribeFileItemsWithDownloadsUseCase from five dependencies, each
 * resolved by type from the same scope.
 */
package com.example.savefromNew.common.di

import android.content.ContentResolver
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.example.savefromNew.common.db.Database
import com.example.savefromNew.files.children.allfiles.usecases.GetFilesByConstraintsUseCase
import com.example.savefromNew.files.common.usecases.SubscribeFileItemsWithDownloadsUseCase
import net.galvivik.helper.utils_api.UtilsApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DatabaseUseCaseFactory : Function2<org.koin.core.scope.Scope, ParametersHolder, SubscribeFileItemsWithDownloadsUseCase> {
    override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): SubscribeFileItemsWithDownloadsUseCase {
        // Arguments are positional, so their order must track the constructor's parameter order.
        // GetFilesByConstraintsUseCase is itself resolved through the scope, so its own
        // dependencies must also be registered there, or Koin throws here.
        return SubscribeFileItemsWithDownloadsUseCase(scope.get<Database>(), scope.get<DataStore<Preferences>>(), scope.get<ContentResolver>(), scope.get<GetFilesByConstraintsUseCase>(), scope.get<UtilsApi>())
    }
}
