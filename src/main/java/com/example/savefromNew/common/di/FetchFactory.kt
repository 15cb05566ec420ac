/*
 * Builds the Fetch download manager, set to run one download at a time over the OkHttpClient
 * registered in DiModule.
 */
package com.example.savefromNew.common.di

import android.content.Context
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.FetchConfiguration
import com.tonyodev.fetch2okhttp.OkHttpDownloader
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FetchFactory : (Scope, ParametersHolder) -> Fetch {

    companion object {
        val instance = FetchFactory()
    }

    /**
     * Queued downloads do not start on their own, a failed download gets up to two automatic
     * retries, and progress is reported every 1000 ms.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Fetch {
        val context = KoinUtils.resolve(scope, "\$this\$single", params, "it", Context::class.java, null, null) as Context
        // Shared downloader under its own namespace, using the injected OkHttp client
        val fetchConfiguration = FetchConfiguration.Builder(context)
            .setNamespace("LibGlobalFetchLib")
            .setDownloadConcurrentLimit(1)
            .setProgressReportingInterval(1000L)
            .enableAutoStart(false)
            .setAutoRetryMaxAttempts(2)
            .enableLogging(false)
            .setHttpDownloader(OkHttpDownloader(scope.get(OkHttpClient::class, null, null) as OkHttpClient))
            .build()
        // DiModule registers this factory as a single, so Koin calls it once and shares the
        // resulting Fetch.
        return Fetch.getInstance(fetchConfiguration)
    }
}
