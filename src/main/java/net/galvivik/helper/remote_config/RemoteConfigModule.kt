package net.galvivik.helper.remote_config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.huawei.agconnect.remoteconfig.AGConnectConfig
import org.koin.dsl.module

val RemoteConfigModule = module {
    single<FirebaseRemoteConfig> { FirebaseConfigProvider.init() }
    single<AGConnectConfig> { HuaweiConfigProvider.init(context = get()) }
    // Both config providers are singletons above, so these get() calls resolve to them.
    single<RemoteConfigRepository> {
        RemoteConfigFactory(
            context = get(),
            firebaseRemoteConfig = get(),
            huaweiRemoteConfig = get(),
        )
    }
}
