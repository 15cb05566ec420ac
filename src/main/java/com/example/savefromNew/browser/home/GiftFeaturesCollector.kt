/*
 * Turns the set of enabled feature flags into a flow that pushes gift banner state into the
 * presenter as it changes. The caller must collect the returned flow, because the presenter
 * handlers run only inside onEach during collection.
 */
package com.example.savefromNew.browser.home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach

class GiftFeaturesCollector(
    private val presenter: HomePresenter
) : suspend (Set<String>) -> Flow<*> {
    override suspend fun invoke(features: Set<String>): Flow<*> {
        // feature_gift_1 wins when both flags are present; with neither, a single Unit is emitted
        // and collection ends at once.
        return when {
            features.contains("feature_gift_1") -> presenter.subscribeGift1BannerUseCase()
                .onEach {
                    presenter.handleStateOfGift1Banner(it)
                }

            features.contains("feature_gift_3") -> presenter.subscribeGift3UseCase()
                .combine(presenter.subscribeGift3BannerUseCase()) { timestampExpired, needToShowBanner ->
                    timestampExpired && needToShowBanner
                }
                .onEach {
                    presenter.handleStateOfGift3Banner(it)
                }

            else -> flowOf(Unit)
        }
    }
}
