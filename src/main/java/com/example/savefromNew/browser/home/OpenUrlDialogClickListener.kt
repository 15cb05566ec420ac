/*
 * A dialog button click that opens this listener's URL through the owner's presenter view state,
 * whatever button was pressed.
 */
package com.example.savefromNew.browser.home

import android.content.DialogInterface

 class OpenUrlDialogClickListener(
    private val owner: HomeFragment,
    private val url: String,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        owner.presenter.viewState.showUrl(url)
    }
}
