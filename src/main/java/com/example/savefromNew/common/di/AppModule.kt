/*
 * Builds the app's Koin module by passing it to AppModuleDefinitions, which registers the shared
 * singletons.
 */
package com.example.savefromNew.common.di

import org.koin.dsl.module

val appModule = module {
    AppModuleDefinitions(this)
}
