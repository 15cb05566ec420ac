/*
 * Defines the commands the chooser presenter sends to its dialog. Commands marked AddToEndSingle
 * keep only their latest call and replay it to a re-attached view. Commands marked OneExecution
 * run once.
 */
package com.example.savefromNew.browser.chooser

import com.example.savefromNew.browser.quality.QualityPresenter
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface ChooserView: MvpView {

    @AddToEndSingle
    fun setVariants(variants: List<*>)

    @OneExecution
    fun openQualityDialog(content: QualityPresenter.Content)

    @OneExecution
    fun exit()

    @AddToEndSingle
    fun checkSelectAll(checked: Boolean)

    @AddToEndSingle
    fun setSelectAllText(textRes: Int)
}
