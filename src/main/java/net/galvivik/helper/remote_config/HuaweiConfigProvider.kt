/*
 * Builds the AGConnect remote config for dependency injection by initializing AGConnect with the
 * Context from the Koin scope, then getting the instance and loading its defaults from an XML
 * resource.
 */
package net.galvivik.helper.remote_config

import com.example.savefromNew.R
import com.huawei.agconnect.AGConnectInstance
import com.huawei.agconnect.remoteconfig.AGConnectConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HuaweiConfigProvider: Function2<Scope, ParametersHolder, AGConnectConfig> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AGConnectConfig {
        AGConnectInstance.initialize(scope.get())
        return AGConnectConfig.getInstance().apply {
            applyDefault(R.xml.huawei_config_defaults)
        }
    }
}
