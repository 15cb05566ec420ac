package com.example.savefromNew.subscription

import com.example.savefromNew.gifts.gift1.usecases.IsNeedShowGift1Flow
import com.example.savefromNew.gifts.gift1.usecases.ReadTimestampReader
import com.example.savefromNew.subscription.interview.usecase.ViewedFlagReader
import kotlinx.coroutines.flow.g0
import kotlinx.coroutines.j0
import net.galvivik.helper.utils_api.common.get

/**
 * Handles Continue. It chooses the gift 1 flow or the survey flow from the feature set.
 */
class ClickContinueCollector(val presenter: SubscriptionPricesPresenter) : suspend (Set<String>) -> Any {

    override suspend fun invoke(features: Set<String>): Any {
        val gift1Key = "feature_gift_1"
        // Gift 1 takes priority. The survey path runs only when feature_gift_1 is absent,
        // including for an empty set.
        if (features.contains(gift1Key)) {
            val timestampFlow = get(
                presenter.needShowGift1UseCase.upstream, ReadTimestampReader
            )
            val boolFlow = IsNeedShowGift1Flow(timestampFlow)
            val dispatchedFlow = com.google.android.exoplayer2.ui.j.s(boolFlow, j0.c)
            return g0(
                dispatchedFlow,
                ClickContinueGift1Action(presenter, null)
            )
        } else {
            val analyticsFlow = get(
                presenter.surveyViewedUseCase.upstream, ViewedFlagReader
            )
            val dispatchedFlow = com.google.android.exoplayer2.ui.j.s(analyticsFlow, j0.c)
            return g0(
                dispatchedFlow,
                ClickContinueSurveyAction(presenter, null)
            )
        }
    }
}
