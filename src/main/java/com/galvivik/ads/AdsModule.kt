/*
 * Registers AdNetworkProvider in Koin as the one shared AdsProvider.
 */
package com.galvivik.ads

import org.koin.dsl.module

val adsModule = module {
    single { AdNetworkProvider() as AdsProvider }
}
