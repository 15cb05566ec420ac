package com.example.savefromNew.files.children.video

import com.example.savefromNew.files.common.CommonViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy finds this provider by its name and uses CommonViewState for VideoPresenter.
 */
class `VideoPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = CommonViewState()
}
