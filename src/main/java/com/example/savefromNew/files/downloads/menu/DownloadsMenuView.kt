package com.example.savefromNew.files.downloads.menu

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface DownloadsMenuView : MvpView {

    @AddToEndSingle
    fun showRemoveConfirm()

    @AddToEndSingle
    fun showPauseState()

    @AddToEndSingle
    fun showResumeState()

    @AddToEndSingle
    fun showCancelState()

    /**
     * OneExecution: unlike the AddToEndSingle commands, a pause error is not replayed to a
     * reattached view.
     */
    @OneExecution
    fun showPauseError()

    @AddToEndSingle
    fun closeMenu()

    @AddToEndSingle
    fun hideMenu()
}
