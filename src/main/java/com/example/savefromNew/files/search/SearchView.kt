package com.example.savefromNew.files.search

import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.annotation.StringRes
import com.example.savefromNew.files.search.adapter.SearchGridViewObject
import com.example.savefromNew.files.search.adapter.SearchLinearViewObject
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface SearchView : MvpView {

    /**
     * AddToEndSingle keeps only the latest call of each command and replays it when the view
     * reattaches.
     */
    @AddToEndSingle
    fun setLoading(value: Boolean)

    /**
     * OneExecution commands run once and are not replayed, so a one-shot event such as navigation
     * fires once.
     */
    @OneExecution
    fun setQuery(query: String)

    @OneExecution
    fun clearSearchInput()

    @AddToEndSingle
    fun setPlaceholder(drawable: Drawable)

    @AddToEndSingle
    fun setThumbnail(drawable: Drawable)

    @AddToEndSingle
    fun setEmptyState(visible: Boolean)

    @OneExecution
    fun showError(query: String)

    @AddToEndSingle
    fun showGridResults(results: List<SearchGridViewObject>)

    @AddToEndSingle
    fun showLinearResults(results: List<SearchLinearViewObject>)

    @AddToEndSingle
    fun hideProgress()

    @AddToEndSingle
    fun showResults()

    @AddToEndSingle
    fun clearResults()

    @OneExecution
    fun showShareDialog(path: String, type: String)

    @OneExecution
    fun showMessage(message: String)

    @OneExecution
    fun showFile(path: String)

    @OneExecution
    fun openFile(contentUri: Uri, mimeType: String)

    @OneExecution
    fun showSnackbar(@StringRes messageId: Int, arg: String)
}
