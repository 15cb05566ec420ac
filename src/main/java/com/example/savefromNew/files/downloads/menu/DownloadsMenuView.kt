package com.example.savefromNew.files.downloads.menu

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface DownloadsMenuView : MvpView {

    @AddToEndSingle
    fun setVisibleRunning()

    @AddToEndSingle
    fun setVisiblePending()

    @AddToEndSingle
    fun setVisiblePreparing()

    @AddToEndSingle
    fun setVisiblePause()

    /**
     * OneExecution: unlike the AddToEndSingle commands, exit is not replayed to a
     * reattached view.
     */
    @OneExecution
    fun exit()

    @AddToEndSingle
    fun setVisibleError()

    @AddToEndSingle
    fun setVisibleConverting()
}
