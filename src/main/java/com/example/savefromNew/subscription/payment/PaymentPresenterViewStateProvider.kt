package com.example.savefromNew.subscription.payment

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy locates this provider by the presenter's class name
class `PaymentPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * This supplies the view state that queues commands while no view is attached.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return PaymentViewState()
    }
}
