/*
 * Koin definition creating a Preferences DataStore, passing ContextSupplier as the producer of its
 * backing file.
 */
package net.galvivik.helper.utils_api.common

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val DataStoreFactory = { scope: Scope, _: ParametersHolder ->
    PreferenceDataStoreFactory.create(produceFile = ContextSupplier(scope))
}
