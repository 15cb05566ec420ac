// Part of the stand-ins for outside servers: sends requests for a host named in the setting "standin.host.<host>" (e.g. http://127.0.0.1:8080) to that address on this machine; other requests go out unchanged.
package com.example.savefromNew.subscription.service

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

object StandInHosts : Interceptor {

    fun point(host: String, address: String?) {
        if (address == null) System.clearProperty("standin.host.$host") else System.setProperty("standin.host.$host", address)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val target = System.getProperty("standin.host.${request.url.host}")?.toHttpUrlOrNull()
            ?: return chain.proceed(request)
        val url = request.url.newBuilder().scheme(target.scheme).host(target.host).port(target.port).build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
