/*
 * Maps each email to the flow that SubscriptionHelper.disableGiftIfNeedFlow returns for that
 * email.
 */
package com.example.savefromNew.subscription.auth.google

import com.example.savefromNew.subscription.SubscriptionHelper
import kotlinx.coroutines.flow.Flow

class SubscriptionMapCoroutine : suspend (String) -> Flow<String> {
    override suspend fun invoke(email: String): Flow<String> {
        return SubscriptionHelper.disableGiftIfNeedFlow(email)
    }
}
