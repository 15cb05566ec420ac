/*
 * Finishes the sign-in flow for one status string: it hides the loader, then on an active status
 * notifies home, closes the dialog and shows a success dialog, and otherwise shows an error toast.
 */
package com.example.savefromNew.subscription.auth.another

import androidx.core.content.ContextCompat
import com.example.savefromNew.R

class ShowSubscriptionStatusLambda(private val presenter: SignInEmailPresenter) {
    operator fun invoke(status: String) {

        presenter.viewState.setLoading(false)
        // Only the exact strings "A" and "true" count as active, and any other value, including
        // other casings, takes the error branch.
        if (status == "A" || status == "true") {
            presenter.viewState.notifyHomeSubscriptionActivated()
            presenter.viewState.closeView()
            presenter.viewState.showSubscriptionActivated(
                presenter.context.getString(R.string.paywall_successful_pro_version),
                ContextCompat.getColor(presenter.context, R.color.background_pro)
            )
        } else {
            presenter.viewState.showErrorMessage(presenter.context.getString(R.string.sign_in_error_subscription_not_active))
        }

    }

}
