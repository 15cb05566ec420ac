/*
 * Gives, for any Boolean, a flow of active status, which ActiveStatusFlow derives from the email
 * watched in the subscription holder's data store.
 */
package com.example.savefromNew.subscription.payru.usecases

import com.example.savefromNew.subscription.usecases.ActiveStatusFlow
import com.example.savefromNew.subscription.usecases.EmailPreferenceReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import net.galvivik.helper.utils_api.common.subscribe

internal class PayInRuPopupFlowContinuation(
    private val dependencies: PayInRuPopupDependencies,
) : suspend (Boolean) -> Flow<Boolean> {

    private fun invokeSuspend(): Flow<Boolean> {
        val email = dependencies.subscribeSubscriptionActiveUseCase.dataStore.subscribe(EmailPreferenceReader)
        // flowOn runs the upstream email watch and ActiveStatusFlow on the IO dispatcher.
        val status = ActiveStatusFlow(email).flowOn(Dispatchers.IO)
        // Repeated values are dropped, so true, true, false emits true, false.
        return status.distinctUntilChanged()
    }

    override suspend fun invoke(flag: Boolean): Flow<Boolean> = invokeSuspend()
}
