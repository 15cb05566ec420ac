/*
 * Takes the invoice id that an earlier step found and, if it is not empty, starts a chain in the
 * presenter's scope. The chain fetches the subscription status for that id and email, fetches and
 * saves the status, then shows it. An empty id instead shows the email subscription error and
 * hides the loading state.
 */
package com.example.savefromNew.subscription.auth.another

import com.example.savefromNew.R
import com.example.savefromNew.subscription.usecases.GetSubscriptionStatusFromApiUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import moxy.presenterScope

class EmailSignInLambda(
    private val presenter: SignInEmailPresenter,
    private val email: String
) : Function1<String, Flow<String>> {
    override fun invoke(result: String): Flow<String> {
        if (result.isNotEmpty()) {
            presenter.getSubscriptionStatusUseCase.build(
                GetSubscriptionStatusFromApiUseCase.Params(
                    id = result,
                    email = email
                )
            ).flatMapConcat { GetAndSaveStatusFlow(presenter)(it) }.flatMapConcat { SaveStatusLambda()(it) }
                .onEach { ShowSubscriptionStatusLambda(presenter)(it) }.launchIn(presenter.presenterScope)
        } else {
            presenter.viewState.showErrorMessage(presenter.context.getString(R.string.sign_in_error_subscription_by_email))
            presenter.viewState.setLoading(false)
        }
        // The id comes back right away, even when the empty-id error path ran. Returning it as a
        // flow lets this step sit inside a flatMapConcat chain.
        return flowOf(result)
    }
}
