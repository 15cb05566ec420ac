/*
 * Creates a VideoPresenter from eleven scope-resolved dependencies: the Context, file item store,
 * layout-and-sort, conversion, file and download subscription use cases, subscription state,
 * analytics, rewarded-video flag, WorkManager and ads provider.
 */
package com.example.savefromNew.common.di

import android.content.Context
import androidx.work.WorkManager
import com.example.savefromNew.advertising.rewarded.usecases.GetRewardedVideoShowedUseCase
import com.example.savefromNew.common.analytics.AnalyticsManager
import com.example.savefromNew.files.children.video.VideoPresenter
import com.example.savefromNew.files.common.FileItemsStore
import com.example.savefromNew.files.common.usecases.SubscribeFileItemsWithDownloadsUseCase
import com.example.savefromNew.files.common.usecases.SubscribeDownloadsUseCase
import com.example.savefromNew.files.common.usecases.SubscribeLayoutAndSortUseCase
import com.example.savefromNew.files.common.usecases.SubscribeConvertUseCase
import com.galvivik.ads.AdsProvider
import net.galvivik.helper.utils_api.subscription.SubscriptionApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class VideoPresenterFactory : (Scope, ParametersHolder) -> Any {

    /**
     * The ParametersHolder reaches KoinUtils.resolve only for the Context and is dropped there, so
     * callers cannot supply any argument; every dependency, including the WorkManager and
     * AdsProvider, must be defined in the scope.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // SubscriptionApi here is the net.galvivik helper type, not the service interface from
        // DiModule, and SubscribeConvertUseCase is the type that WorkUseCaseFactory constructs.
        return VideoPresenter(
            KoinUtils.resolve(scope, "\$this\$factory", params, "it", Context::class.java, null, null) as Context,
            scope.get(FileItemsStore::class, null, null) as FileItemsStore,
            scope.get(SubscribeLayoutAndSortUseCase::class, null, null) as SubscribeLayoutAndSortUseCase,
            scope.get(SubscriptionApi::class, null, null) as SubscriptionApi,
            scope.get(SubscribeConvertUseCase::class, null, null) as SubscribeConvertUseCase,
            scope.get(SubscribeFileItemsWithDownloadsUseCase::class, null, null) as SubscribeFileItemsWithDownloadsUseCase,
            scope.get(SubscribeDownloadsUseCase::class, null, null) as SubscribeDownloadsUseCase,
            scope.get(AnalyticsManager::class, null, null) as AnalyticsManager,
            scope.get(GetRewardedVideoShowedUseCase::class, null, null) as GetRewardedVideoShowedUseCase,
            scope.get(WorkManager::class, null, null) as WorkManager,
            scope.get(AdsProvider::class, null, null) as AdsProvider
        )
    }
}
