/*
 * Gives Moxy the view state for ImagesPresenter, returning a new CommonViewState on each
 * getViewState call.
 */
package com.example.savefromNew.files.children.images

import com.example.savefromNew.files.common.CommonViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ImagesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = CommonViewState()
}
