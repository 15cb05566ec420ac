/*
 * Turns an order-info result into presenter actions. On success it passes the invoice id and email
 * to saveSubscriptionInfoAndActivatePro. On error it hides the progress dialog and shows the
 * payment-failure message.
 */
package com.example.savefromNew.subscription.payment

import com.example.savefromNew.R
import com.example.savefromNew.subscription.usecases.GetRobokassaOrderInfoUseCase

class OrderInfoResultCollector(private val presenter: PaymentPresenter) {
    operator fun invoke(orderInfo: GetRobokassaOrderInfoUseCase.OrderInfoResult) {
        when (orderInfo) {
            is GetRobokassaOrderInfoUseCase.OrderInfoResult.SuccessResult -> {presenter.saveSubscriptionInfoAndActivatePro(orderInfo.invoiceId, orderInfo.email)
            }
            is GetRobokassaOrderInfoUseCase.OrderInfoResult.ErrorResult -> {presenter.viewState.hideProgressDialog()
                presenter.viewState.showError(presenter.context.getString(R.string.subscription_payment_fail))
            }
        }
        // Runs after either branch, so the page-loading indicator is cleared in both cases.
        presenter.viewState.setPageLoading(false)
    }
}
