package com.example.savefromNew.common.di

import java.util.concurrent.TimeUnit
import com.example.savefromNew.subscription.service.StandInHosts
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OkHttpClientFactory : (Scope, ParametersHolder) -> OkHttpClient {

    override fun invoke(scope: Scope, parameters: ParametersHolder): OkHttpClient {
        val interceptor =
            HttpLoggingInterceptor(FileLogger(scope)).apply {
                // The level is set before the interceptor is added, so every logged call goes to
                // FileLogger with it.
                level = HttpLoggingInterceptor.Level.BASIC
            }
        return OkHttpClient.Builder().run {
            connectTimeout(15, TimeUnit.SECONDS)
            readTimeout(20, TimeUnit.SECONDS)

            // Hosts that a setting points at this machine (the servers' stand-ins) go there.
            addInterceptor(StandInHosts)
            addInterceptor(interceptor)

            // The client is built from this builder only after the connect timeout gets 15 seconds,
            // the read timeout 20, and the interceptor is added.
            build()
        }
    }
}
