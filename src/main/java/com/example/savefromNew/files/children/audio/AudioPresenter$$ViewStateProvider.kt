package com.example.savefromNew.files.children.audio

import com.example.savefromNew.files.common.CommonViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy finds this provider by its name and uses CommonViewState for AudioPresenter.
 */
class `AudioPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = CommonViewState()
}
