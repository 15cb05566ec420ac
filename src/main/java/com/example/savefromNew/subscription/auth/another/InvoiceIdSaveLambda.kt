/*
 * Saves a non-empty invoice id together with the email through the presenter's save use case, then
 * emits that same id once the save flow emits. An empty id is passed on at once and nothing is
 * saved.
 */
package com.example.savefromNew.subscription.auth.another

import com.example.savefromNew.subscription.usecases.SaveUserDataUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class InvoiceIdSaveLambda(
    private val presenter: SignInEmailPresenter,
    private val email: String
) : Function1<String, Flow<String>> {
    override fun invoke(invoiceId: String): Flow<String> {
        return if (invoiceId.isNotEmpty()) {
            presenter.saveSubscriptionInDatastoreUseCase.saveUserData(
                SaveUserDataUseCase.Params(invoiceId, email)
            ).map { invoiceId }
        } else flowOf(invoiceId)
    }
}
