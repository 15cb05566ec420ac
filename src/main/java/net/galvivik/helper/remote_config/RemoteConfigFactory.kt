/*
 * Builds the RemoteConfig repository, taking both the Firebase and AGConnect configs from the Koin
 * scope by type.
 */
package net.galvivik.helper.remote_config

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RemoteConfigFactory: Function2<Scope, ParametersHolder, RemoteConfigRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = RemoteConfig(
        scope.get(),
        scope.get()
    )
}
