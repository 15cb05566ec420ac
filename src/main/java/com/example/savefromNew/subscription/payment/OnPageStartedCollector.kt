/*
 * Callable that turns the view's page-loading indicator on when invoked.
 */
package com.example.savefromNew.subscription.payment

class OnPageStartedCollector(val presenter: PaymentPresenter) {
    operator fun invoke() {
        presenter.viewState.setPageLoading(true)
    }
}
