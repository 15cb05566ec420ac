/*
 * Declares the commands SettingsPresenter sends to the settings screen.
 */
package com.example.savefromNew.browser.settings

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/**
 * Commands run once by default. The download path instead keeps only its latest call and replays
 * it to a re-attached view.
 */
@OneExecution
interface SettingsView : MvpView {

    @AddToEndSingle
    fun showDownloadPath(downloadPath: String)

    fun openSupportScreen()
    fun goBack()
    fun showThemeDialog()
    fun showDownloadPathDialog(message: String)

}
