package com.example.savefromNew.common.di

import android.content.Context
import androidx.work.WorkManager
import com.example.savefromNew.advertising.rewarded.usecases.RewardedUseCase
import com.example.savefromNew.common.analytics.AnalyticsManager
import com.example.savefromNew.files.children.video.VideoPresenter
import com.example.savefromNew.files.common.FilesRepository
import com.example.savefromNew.files.common.usecases.FileActionsUseCase
import com.example.savefromNew.files.common.usecases.FileDetailsUseCase
import com.example.savefromNew.files.common.usecases.FileListUseCase
import com.example.savefromNew.files.common.usecases.WorkUseCase
import com.galvivik.ads.AdsManager
import net.galvivik.helper.utils_api.subscription.SubscriptionStatusProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class VideoPresenterFactory : (Scope, ParametersHolder) -> Any {

    /**
     * Every dependency is fetched with no qualifier and no parameters, so params never reach any
     * of them. Each type therefore needs one default binding.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Dependencies are resolved in argument order. The first missing binding throws, and later
        // ones are never resolved. The order must match the VideoPresenter constructor.
        return VideoPresenter(
            KoinUtils.resolve(scope, "\$this\$factory", params, "it", Context::class.java, null, null) as Context,
            scope.get(FilesRepository::class, null, null) as FilesRepository,
            scope.get(FileListUseCase::class, null, null) as FileListUseCase,
            scope.get(SubscriptionStatusProvider::class, null, null) as SubscriptionStatusProvider,
            scope.get(WorkUseCase::class, null, null) as WorkUseCase,
            scope.get(FileActionsUseCase::class, null, null) as FileActionsUseCase,
            scope.get(FileDetailsUseCase::class, null, null) as FileDetailsUseCase,
            scope.get(AnalyticsManager::class, null, null) as AnalyticsManager,
            scope.get(RewardedUseCase::class, null, null) as RewardedUseCase,
            scope.get(WorkManager::class, null, null) as WorkManager,
            scope.get(AdsManager::class, null, null) as AdsManager
        )
    }
}
