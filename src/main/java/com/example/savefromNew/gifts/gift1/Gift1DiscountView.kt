/*
 * View contract that the dialog implements. OneExecution means each command runs once and is not
 * replayed to a reattached view.
 */
package com.example.savefromNew.gifts.gift1

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface Gift1DiscountView : MvpView {

    fun close()

    fun showSubscriptionPopup(redirectFrom: String, isGift: Boolean)

}
