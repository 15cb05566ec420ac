/*
 * Shows the gift discount dialog, built with the presenter's redirect source, only when the caller
 * passes true.
 */
package com.example.savefromNew.subscription

import com.example.savefromNew.gifts.gift1.GiftDiscountDialogFragment

class ClickContinueGift1Flow(private val presenter: SubscriptionPricesPresenter) {

    operator fun invoke(hasGift1: Boolean) {
        if (hasGift1) {
            presenter.viewState.showGift1Dialog(GiftDiscountDialogFragment.newInstance(presenter.redirectFrom))
        }
    }
}
