/*
 * Creates a TutorialPresenter from a Context, the preferences DataStore, analytics and the
 * UtilsApi, all resolved from the Koin scope in constructor order.
 */
package com.example.savefromNew.common.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.example.savefromNew.browser.tutorial.TutorialPresenter
import com.example.savefromNew.common.analytics.AnalyticsManager
import net.galvivik.helper.utils_api.UtilsApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class TutorialPresenterFactory : (Scope, ParametersHolder) -> Any {

    /**
     * Only the Context goes through KoinUtils.resolve; all four are plain type lookups, so a
     * definition missing from the scope makes Koin throw.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return TutorialPresenter(
            KoinUtils.resolve(scope, "\$this\$factory", params, "it", Context::class.java, null, null) as Context,
            scope.get(DataStore::class, null, null) as DataStore<Preferences>,
            scope.get(AnalyticsManager::class, null, null) as AnalyticsManager,
            scope.get(UtilsApi::class, null, null) as UtilsApi
        )
    }
}
