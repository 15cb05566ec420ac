/*
 * Registers Firebase and Huawei remote config clients and a remote config repository as Koin
 * singletons, each built by its provider object.
 */
package net.galvivik.helper.remote_config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.huawei.agconnect.remoteconfig.AGConnectConfig
import org.koin.dsl.module

val remoteConfigModule = module {
    single<FirebaseRemoteConfig>(definition = FirebaseConfigProvider)
    single<AGConnectConfig>(definition = HuaweiConfigProvider)
    single<RemoteConfigRepository>(definition = RemoteConfigFactory)
}
