/*
 * Koin definition that takes the scope's Context and returns its ContentResolver, ignoring
 * parameters.
 */
package net.galvivik.helper.utils_api.common

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ContentResolverFactory = { scope: Scope, _: ParametersHolder ->
    scope.get<Context>().contentResolver
}
