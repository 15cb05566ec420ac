/*
 * Turns the Retrofit single into a SubscriptionApi implementation.
 */
package com.example.savefromNew.common.di

import com.example.savefromNew.subscription.service.SubscriptionApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

class SubscriptionServiceFactory : (Scope, ParametersHolder) -> SubscriptionApi {

    companion object {
        val instance = SubscriptionServiceFactory()
    }

    override fun invoke(scope: Scope, params: ParametersHolder): SubscriptionApi {
        // Retrofit.create returns a proxy whose calls use that Retrofit's base URL, client and
        // converters; because it is a single in DiModule, it is built once.
        return (KoinUtils.resolve(scope, "\$this\$single", params, "it", Retrofit::class.java, null, null) as Retrofit).create(SubscriptionApi::class.java)
    }
}
