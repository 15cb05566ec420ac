package com.example.savefromNew.common.di

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OkHttpClientFactory : (Scope, ParametersHolder) -> OkHttpClient {

    override fun invoke(scope: Scope, parameters: ParametersHolder): OkHttpClient {
        val interceptor =
            HttpLoggingInterceptor(FileLogger(scope)).apply {
                // c_3 is set before the interceptor is added, so every logged call goes to
                // FileLogger with it.
                c_3 = 1
            }
        return OkHttpClient.Builder().run {
            b(15, TimeUnit.SECONDS)
            c(20, TimeUnit.SECONDS)

            c.add(interceptor)

            // The client is built from this builder only after b gets 15 seconds, c 20, and the
            // interceptor is added.
            OkHttpClient(this)
        }
    }
}
