/*
 * Dialog commands; with OneExecution, each runs once and is not replayed on reattach.
 */
package com.example.savefromNew.gifts.gift3

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface GiftDiscountView: MvpView {
    fun showSubscriptionPopup(redirectFrom: String, isGiftFlow: Boolean)
    fun close()
}
