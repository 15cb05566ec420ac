package com.example.savefromNew.browser.home

import androidx.fragment.app.DialogFragment
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/**
 * Контракт View для главного экрана.
 */
@OneExecution
interface HomeView : MvpView {

    /**
     * Methods without their own annotation use OneExecution: each call runs once and is not
     * replayed to a reattached view.
     */
    fun showLoading()

    fun hideLoading()

    /**
     * AddToEndSingle keeps only the latest call and replays it when the view reattaches.
     */
    @AddToEndSingle
    fun setProgressVisible(visible: Boolean)

    fun showHome()

    fun showUrl(url: String)

    fun showEmptyState()

    fun showNotification(value: String, isAppStart: Boolean)

    @AddToEndSingle
    fun showBanner(value: String, visible: Boolean)

    fun showGiftsBanner()

    @AddToEndSingle
    fun showGiftDialog()

    @AddToEndSingle
    fun hideGiftDialog()

    fun showMessage(msg: String)


    fun hideKeyboard()

    @AddToEndSingle
    fun showRateDialog()


    @AddToEndSingle
    fun setGiftBannerHidden(hidden: Boolean)

    @AddToEndSingle
    fun setGiftsEnabled(enabled: Boolean)


    @AddToEndSingle
    fun setBottomBarVisible(visible: Boolean)

    fun showFragment(fragment: DialogFragment)

    fun openDownloads()

    fun showTutorial()


}
