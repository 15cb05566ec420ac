/*
 * Returns a new SubscriptionViewState on each getViewState call, as Moxy's view state for
 * SubscriptionPricesPresenter.
 */
package com.example.savefromNew.subscription

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SubscriptionPricesPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return SubscriptionViewState()
    }
}
