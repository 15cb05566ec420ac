/*
 * DataStore and ContentResolver are singletons; every FeatureFlags lookup builds a new instance
 * over that one DataStore.
 */
package net.galvivik.helper.utils_api.common

import org.koin.core.module.Module

val UtilsModuleDefinition: Module.() -> Unit = {
    single(definition = DataStoreFactory)
    single(definition = ContentResolverFactory)
    factory(definition = FeatureFactory)
}
