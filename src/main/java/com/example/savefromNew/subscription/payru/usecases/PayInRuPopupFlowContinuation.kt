package com.example.savefromNew.subscription.payru.usecases

import com.example.savefromNew.subscription.usecases.ActiveStatusFlow
import com.example.savefromNew.subscription.usecases.EmailPreferenceReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.y
import net.galvivik.helper.utils_api.common.subscribe

internal class PayInRuPopupFlowContinuation(
    private val dependencies: IsNeedShowPayInRuPopupUseCase,
) : suspend (Boolean) -> Any {

    private fun invokeSuspend(): Any {
        val email = dependencies.subscribeSubscriptionActiveUseCase.dataStore.subscribe(EmailPreferenceReader)
        // flowOn moves only the upstream email and status work to Dispatchers.IO; collection stays
        // on the collector's dispatcher.
        val status = ActiveStatusFlow(email).flowOn(Dispatchers.IO)
        return y(status)
    }

    /**
     * The flag argument is ignored.
     */
    override suspend fun invoke(flag: Boolean): Any = invokeSuspend()
}
