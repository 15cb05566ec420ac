/*
 * Koin definition building FeatureFlags from the DataStore resolved in the given scope.
 */
package net.galvivik.helper.utils_api.common

import net.galvivik.helper.utils_api.features.FeatureFlags
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val FeatureFactory = { scope: Scope, _: ParametersHolder ->
    FeatureFlags(dataStore = scope.get())
}
