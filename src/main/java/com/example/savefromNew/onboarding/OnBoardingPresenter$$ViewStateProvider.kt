/*
 * Supplies Moxy with a new OnboardingViewState as the onboarding presenter's view state.
 */
package com.example.savefromNew.onboarding

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `OnBoardingPresenter$$ViewStateProvider` : ViewStateProvider() {
  override fun getViewState(): MvpViewState<out MvpView> = OnboardingViewState()
}
