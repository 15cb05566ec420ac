/*
 * Commands the PDF presenter sends to its screen; loading, title and share-item commands replay on
 * reattach, while closing and sharing run once.
 */
package com.example.savefromNew.pdf

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface PdfViewerView : MvpView {

    @AddToEndSingle
    fun loadPdf(path: String)

    @AddToEndSingle
    fun showTitle(title: String)

    @OneExecution
    fun closeScreen()

    @OneExecution
    fun sharePdf(path: String)

    @AddToEndSingle
    fun showShareMenuItem()
}
