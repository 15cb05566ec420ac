/*
 * Builds the Boolean flow that follows a press of continue, and the branch depends on whether the
 * feature set contains the literal "feature_gift_1". With that key, a timestamp read from the gift
 * data store is turned into Booleans by IsNeedShowGift1Flow and each value goes to
 * ClickContinueGift1Flow. Without it, the survey viewed flag goes to ClickContinueSurveyFlow
 * instead. The flow is cold, so nothing is read until a caller collects it. flowOn moves only the
 * data store reads onto the IO dispatcher, and each onEach step runs in the collector's context.
 */
package com.example.savefromNew.subscription

import com.example.savefromNew.gifts.gift1.usecases.IsNeedShowGift1Flow
import com.example.savefromNew.gifts.gift1.usecases.ReadTimestampReader
import com.example.savefromNew.subscription.interview.usecase.ViewedFlagReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import net.galvivik.helper.utils_api.common.get

class ClickContinueCollector(val presenter: SubscriptionPricesPresenter) : suspend (Set<String>) -> Flow<Boolean> {

    override suspend fun invoke(features: Set<String>): Flow<Boolean> {
        val gift1Key = "feature_gift_1"
        if (features.contains(gift1Key)) {
            val timestampFlow = presenter.isNeedShowGift1UseCase.dataStore.get(ReadTimestampReader)
            val boolFlow = IsNeedShowGift1Flow(timestampFlow)
            val dispatchedFlow = boolFlow.flowOn(Dispatchers.IO)
            return dispatchedFlow.onEach { ClickContinueGift1Flow(presenter)(it) }
        } else {
            val analyticsFlow = presenter.getSurveyViewedUseCase.dataStore.get(ViewedFlagReader)
            val dispatchedFlow = analyticsFlow.flowOn(Dispatchers.IO)
            return dispatchedFlow.onEach { ClickContinueSurveyFlow(presenter)(it) }
        }
    }
}
