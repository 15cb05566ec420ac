package com.example.savefromNew.browser.chooser

import com.example.savefromNew.browser.quality.QualityPresenter
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/**
 * AddToEndSingle keeps the latest call per command and replays it after the view reattaches.
 * OneExecution commands are not replayed.
 */
interface ChooserView: MvpView {

    @AddToEndSingle
    fun showVariants(variants: List<Any>)

    @OneExecution
    fun showQualityDialog(content: QualityPresenter.Content)

    @OneExecution
    fun close()

    @AddToEndSingle
    fun setSelectAllChecked(checked: Boolean)

    @AddToEndSingle
    fun setSelectAllText(textRes: Int)
}
