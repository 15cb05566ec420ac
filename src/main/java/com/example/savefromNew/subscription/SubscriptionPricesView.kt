/*
 * Declares the commands a subscription-prices presenter sends to its screen through Moxy's view
 * state, covering layout, button, plan, badge and notice updates plus one-shot dialogs and
 * screens.
 */
package com.example.savefromNew.subscription

import androidx.fragment.app.DialogFragment
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/**
 * This interface-level strategy covers every method without its own annotation, such as
 * showPriceBadge or closeDialog, so each of those runs once and is not replayed when a view
 * reattaches.
 */
@OneExecution
interface SubscriptionPricesView: MvpView {

    /**
     * With AddToEndSingle, only the latest call of each such method is kept and replayed, so a
     * recreated view gets the last state rather than the whole history.
     */
    @AddToEndSingle
    fun updateContractViewsColor(titleAlpha: Int, titleTextColor: Int, planTitleAlpha: Int, planTitleTextColor: Int)

    @AddToEndSingle
    fun setContinueEnabled(enabled: Boolean)

    @AddToEndSingle
    fun showSignInButton()

    @AddToEndSingle
    fun showGiftOffer(visible: Boolean, leftText: String = "", rightText: String = "")

    fun showPriceBadge(text: String, color: Int, visibility: Boolean)

    @AddToEndSingle
    fun setWatchAdsButtonVisibilityAndText(visible: Boolean, text: String = "")

    @AddToEndSingle
    fun setContainerLayout(layoutId: Int)

    @AddToEndSingle
    fun setButtonEnabledAndColors(enabled: Boolean, colors: Int)

    @AddToEndSingle
    fun showPlanOptions(visible: Boolean, oldPrices: Array<String>, newPrices: Array<String>)

    @AddToEndSingle
    fun setContinueButtonVisibility(visible: Boolean)

    @AddToEndSingle
    fun showSubscriptionNotice(visibility: Boolean, title: String, text: String)

    fun showGoogleAuth()

    fun closeDialog()

    fun showSurvey()

    fun showRobokassaAgreementDialog(text: String)
    fun showGift1Dialog(dialog: DialogFragment)
}
