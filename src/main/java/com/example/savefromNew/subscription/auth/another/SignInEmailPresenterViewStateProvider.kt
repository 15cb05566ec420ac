/*
 * Moxy looks this provider up by the presenter's name plus $$ViewStateProvider, so renaming either
 * breaks the lookup, and it supplies AnotherAuthViewState as the view state.
 */
package com.example.savefromNew.subscription.auth.another

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SignInEmailPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = AnotherAuthViewState()
}
