/*
 * Supplies Moxy with a new SearchViewState each time getViewState is called.
 */
package com.example.savefromNew.files.search

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SearchPresenter$$ViewStateProvider`:ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return SearchViewState()
    }
}
