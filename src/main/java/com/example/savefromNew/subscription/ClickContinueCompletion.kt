/*
 * Ignores its Boolean argument and always tells the presenter's view to close the dialog.
 */
package com.example.savefromNew.subscription

class ClickContinueCompletion(val presenter: SubscriptionPricesPresenter) : suspend (Boolean) -> Unit {

    override suspend fun invoke(result: Boolean) {
        presenter.viewState.closeDialog()
    }
}
