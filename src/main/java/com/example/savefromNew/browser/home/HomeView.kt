/*
 * Declares the commands the home presenter sends to its view; Moxy runs each once by default,
 * while the AddToEndSingle methods keep only their latest call and replay it to a reattached view.
 */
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

    fun closeSettings()

    fun showTutorial()

    /**
     * Only the most recent visibility value is kept, so a recreated view gets the current state.
     */
    @AddToEndSingle
    fun setYoutubeButtonVisibility(visible: Boolean)

    fun closeSupport()

    fun showUrl(url: String)

    fun hideKeyboard()

    fun showSubscriptionDialog(value: String, isAppStart: Boolean)

    @AddToEndSingle
    fun updateProVersionButton(value: String, visible: Boolean)

    fun clearEditText()

    @AddToEndSingle
    fun hideTutorial()

    @AddToEndSingle
    fun loadBanner()

    fun showClipboardDialog(msg: String)


    fun showSettingsDialog()

    @AddToEndSingle
    fun hideSocialNetworksIcons()


    @AddToEndSingle
    fun setBannerVisibility(visible: Boolean)

    @AddToEndSingle
    fun setGiftBannerVisibility(visible: Boolean)


    @AddToEndSingle
    fun setProVersionButtonVisibility(visible: Boolean)

    /**
     * One-shot command: the dialog is not shown again when the view is recreated.
     */
    fun showFragment(fragment: DialogFragment)

    fun closeTutorial()

    fun closeBrowser()


}
