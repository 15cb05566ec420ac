/*
 * Maps an update URL to a flow of UpdateState. An empty URL means there is no update, so the
 * subscription status is read: ACTIVE gives NoUpdate and anything else gives Disabled. A non-empty
 * URL gives a single Update.
 */
package com.example.savefromNew.main.usecases

import com.example.savefromNew.main.usecases.GetUpdateUrlAndSaveConfigsUseCase.UpdateState
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import net.galvivik.helper.utils_api.subscription.SubscriptionStatus

class BuildUpdateUrlFlow(private val useCase: GetUpdateUrlAndSaveConfigsUseCase) {

    suspend operator fun invoke(url: String) = if (url.isEmpty()) {
        val sourceFlow = useCase.subscriptionApi.getStatus()
        // take(1) ends the flow after the first status, so it does not keep following later
        // changes.
        val mappedFlow = sourceFlow.take(1).map { status ->
            if (status == SubscriptionStatus.ACTIVE) UpdateState.NoUpdate
            else UpdateState.Disabled
        }
        mappedFlow
    } else {
        flowOf(UpdateState.Update(url))
    }
}
