/*
 * Creates an UpdatePresenter with a Context, the shared Fetch downloader, analytics and a Bundle,
 * each taken from the Koin scope.
 */
package com.example.savefromNew.common.di

import android.content.Context
import android.os.Bundle
import com.example.savefromNew.common.analytics.AnalyticsManager
import com.example.savefromNew.update.UpdatePresenter
import com.tonyodev.fetch2.Fetch
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UpdatePresenterFactory : (Scope, ParametersHolder) -> Any {

    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // The Fetch is the single from DiModule, so this presenter's downloads share its
        // one-at-a-time queue with every other user of that instance.
        return UpdatePresenter(
            KoinUtils.resolve(scope, "\$this\$factory", params, "it", Context::class.java, null, null) as Context,
            scope.get(Fetch::class, null, null) as Fetch,
            scope.get(AnalyticsManager::class, null, null) as AnalyticsManager,
            scope.get(Bundle::class, null, null) as Bundle
        )
    }
}
