/*
 * Delegates to SubscriptionHelper.disableGiftIfNeedFlow for the email and returns that flow
 * unchanged.
 */
package com.example.savefromNew.subscription.auth.another

import com.example.savefromNew.subscription.SubscriptionHelper
import kotlinx.coroutines.flow.Flow

class SaveStatusLambda {
    operator fun invoke(email: String): Flow<String> =
        SubscriptionHelper.disableGiftIfNeedFlow(email)
}
