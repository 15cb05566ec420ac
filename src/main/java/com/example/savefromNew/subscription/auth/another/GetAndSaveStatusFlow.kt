/*
 * Saves subscription parameters for the email through the presenter's saver, then maps each
 * resulting emission to the email itself.
 */
package com.example.savefromNew.subscription.auth.another

import kotlinx.coroutines.flow.Flow

class GetAndSaveStatusFlow(private val presenter: SignInEmailPresenter) {
    operator fun invoke(email: String): Flow<String> {
        val one = presenter.saveSubscriptionStatusUseCase.saveSubscriptionParams(email)
        return StatusFlow(one, email)
    }

}
