/*
 * Moxy view contract for the file search screen, driven by the search presenter through its
 * viewState. Commands marked AddToEndSingle stay in the Moxy view state, keeping only the latest
 * call per method, and are replayed when a view attaches again. OneExecution commands run once and
 * are not replayed, which fits navigation, dialogs and result delivery.
 */
package com.example.savefromNew.files.search

import android.graphics.drawable.Drawable
import android.net.Uri
import com.example.savefromNew.files.search.adapter.SearchGridViewObject
import com.example.savefromNew.files.search.adapter.SearchLinearViewObject
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface SearchView : MvpView {

    @AddToEndSingle
    fun setLoading(value: Boolean)

    /**
     * Runs once, so a recreated view does not send the same fragment result a second time.
     */
    @OneExecution
    fun sendResultOnSearch(requestKey: String)

    @OneExecution
    fun initSearch()

    @AddToEndSingle
    fun changeToolbarSortIcon(drawable: Drawable)

    @AddToEndSingle
    fun changeToolbarLayoutIcon(drawable: Drawable)

    @AddToEndSingle
    fun setEmptyState(visible: Boolean)

    @OneExecution
    fun onImageClick(uri: String)

    @AddToEndSingle
    fun showGridResults(results: List<SearchGridViewObject>)

    @AddToEndSingle
    fun showLinearResults(results: List<SearchLinearViewObject>)

    @AddToEndSingle
    fun showSortDialog()

    @AddToEndSingle
    fun hideKeyboard()

    @AddToEndSingle
    fun repeatSearch()

    @OneExecution
    fun onPdfClick(path: String, name: String)

    @OneExecution
    fun showBottomDialog(path: String)

    @OneExecution
    fun showFile(path: String)

    @OneExecution
    fun openFile(contentUri: Uri, mimeType: String)

    @OneExecution
    fun onMediaClick(position: Int, name: String)
}
