/*
 * Commands the menu dialog accepts; OneExecution runs each one once, without replay on reattach.
 */
package com.example.savefromNew.files.search.menu

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface SearchMenuView : MvpView {

    fun showShareDialog(paths: List<String>)

    fun close()

    fun showFile(path: String)

    fun showDeleteDialog(paths: List<String>, requestKey: String)
}
