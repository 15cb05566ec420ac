/*
 * For a non-empty email, launches a separate pipeline in the presenter's scope: the status request
 * for email and invoiceId, then SubscriptionStatusCoroutine, then SubscriptionMapCoroutine, with
 * each resulting status handed to StatusViewCoroutine. The launched job runs on its own, so invoke
 * returns the email at once without waiting for a status.
 */
package com.example.savefromNew.subscription.auth.google

import com.example.savefromNew.subscription.usecases.GetSubscriptionStatusFromApiUseCase
import com.example.savefromNew.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import moxy.presenterScope

class InvoiceIdSaveCoroutine(
    private val presenter: SignInPresenter,
    private val invoiceId: String
) : suspend (String) -> Flow<String> {
    override suspend fun invoke(email: String): Flow<String> {
        if (email.isNotEmpty()) {
            presenter.getSubscriptionStatusUseCase.build(
                GetSubscriptionStatusFromApiUseCase.Params(
                    email,
                    invoiceId
                )
            )
                .flatMapLatest(SubscriptionStatusCoroutine(presenter))
                .flatMapLatest(SubscriptionMapCoroutine())
                .onEach(StatusViewCoroutine(presenter))
                .launchIn(presenter.presenterScope)
        } else {
            // An empty email makes no request; it shows an error, clears loading, and the empty
            // email is still returned below.
            presenter.viewState.showError(presenter.context.getString(R.string.sign_in_error_subscription_by_email))
            presenter.viewState.setLoading(false)
        }

        return flowOf(email)
    }
}
