/*
 * Shows the result of a subscription status check. Loading is switched off first for every status.
 * An active status shows pro success, finishes sign-in and shows a colored success message, and
 * any other status shows a not-active error.
 */
package com.example.savefromNew.subscription.auth.google

import androidx.core.content.ContextCompat
import com.example.savefromNew.R

class StatusViewCoroutine(private val presenter: SignInPresenter) : suspend (String) -> Unit {
    override suspend fun invoke(status: String) {
        presenter.viewState.setLoading(false)

        // "A" or "true" means the subscription is active
        if (status == "A" || status == "true") {
            presenter.viewState.showProSuccess()
            presenter.viewState.finishSignIn()
            presenter.viewState.showMessageWithColor(
                presenter.context.getString(R.string.paywall_successful_pro_version),
                ContextCompat.getColor(presenter.context, R.color.background_pro)
            )
        } else {
            // Matching is exact and case-sensitive, so values such as "TRUE" or "a" end up here.
            presenter.viewState.showError(presenter.context.getString(R.string.sign_in_error_subscription_not_active))
        }
    }
}
