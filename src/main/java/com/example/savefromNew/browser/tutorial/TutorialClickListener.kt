/*
 * Routes tutorial taps: index 0 asks the view state to go back, and any other index makes the
 * presenter copy the sample file.
 */
package com.example.savefromNew.browser.tutorial

import android.view.View

class TutorialClickListener(
    private val fragment: TutorialFragment,
    private val index: Int,
) : View.OnClickListener {

    override fun onClick(
        view: View,
    ) {
        when (index) {
            0 -> fragment.presenter.viewState.goBack()
            else -> fragment.presenter.copyFilterToSDCard()
        }
    }
}
