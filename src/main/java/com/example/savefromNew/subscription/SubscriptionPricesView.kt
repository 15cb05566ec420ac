package com.example.savefromNew.subscription

import androidx.fragment.app.DialogFragment
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface SubscriptionPricesView: MvpView {

    @AddToEndSingle
    fun showPeriodPrices(titleAlpha: Int, titleTextColor: Int, planTitleAlpha: Int, planTitleTextColor: Int)

    @AddToEndSingle
    fun setContinueEnabled(enabled: Boolean)

    @AddToEndSingle
    fun showLoadingState()

    @AddToEndSingle
    fun showGiftOffer(visible: Boolean, leftText: String = "", rightText: String = "")

    fun showPriceBadge(text: String, color: Int, visibility: Boolean)

    @AddToEndSingle
    fun showPromoCode(visible: Boolean, price: String = "")

    @AddToEndSingle
    fun showDiscountPercent(percent: Int)

    @AddToEndSingle
    fun showTrialDays(visible: Boolean, days: Int)

    @AddToEndSingle
    fun showPlanOptions(visible: Boolean, titles: Array<String>, prices: Array<String>)

    @AddToEndSingle
    fun setPriceListVisible(visible: Boolean)

    @AddToEndSingle
    fun showSubscriptionNotice(visibility: Boolean, title: String, text: String)

    fun showGoogleAuth()

    fun closeDialog()

    fun showSurvey()

    fun showPriceError(text: String)
    fun showGift1Dialog(dialog: DialogFragment)
}
