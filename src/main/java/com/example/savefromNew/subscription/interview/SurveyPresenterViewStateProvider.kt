/*
 * Supplies Moxy with an InterviewViewState as the view state for SurveyPresenter.
 */
package com.example.savefromNew.subscription.interview

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SurveyPresenter$$ViewStateProvider`() : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = InterviewViewState()
}
