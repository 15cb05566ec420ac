/*
 * Lists the commands the presenter sends. AddToEndSingle keeps the latest call for replay when a
 * view reattaches, and closeSheet runs only once.
 */
package com.example.savefromNew.files.dialogs.sort

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface SortView : MvpView {

    @AddToEndSingle
    fun showSortType(sortType: SortType)

    @AddToEndSingle
    fun clearSortSelection()

    @OneExecution
    fun closeSheet()
}
