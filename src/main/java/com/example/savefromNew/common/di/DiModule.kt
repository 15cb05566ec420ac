/*
 * Declares the Koin module that holds the network and download singletons: an OkHttpClient, a
 * Retrofit, two API interfaces and a Fetch downloader, each built by its own factory.
 */
package com.example.savefromNew.common.di

import com.example.savefromNew.common.service.SaveFromApi
import com.example.savefromNew.subscription.service.SubscriptionApi
import com.tonyodev.fetch2.Fetch
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit

object DiModule {
    /**
     * Passing false means these singles are not built when the module loads; Koin builds each one
     * on its first request.
     */
    val diModule: Module = module(false, ModuleDefinitions.instance)

    class ModuleDefinitions : (Module) -> Unit {

        companion object {
            val instance = ModuleDefinitions()
        }

        override fun invoke(module: Module) {
            module.single<OkHttpClient>(definition = OkHttpClientFactory)
            module.single<Retrofit>(definition = RetrofitFactory)
            module.single<SaveFromApi>(definition = ApiServiceFactory)
            module.single<SubscriptionApi>(definition = SubscriptionServiceFactory.instance)
            module.single<Fetch>(definition = FetchFactory.instance)
        }
    }
}
