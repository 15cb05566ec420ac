package net.galvivik.helper.remote_config

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RemoteConfigFactory: Function2<Scope, ParametersHolder, RemoteConfigRepository> {
    /**
     * Both arguments are resolved by type: Firebase config first, then AGConnect.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder) = RemoteConfig(
        p1.get(),
        p1.get()
    )
}
