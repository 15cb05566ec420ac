/*
 * Gives Moxy a new AllFilesViewState whenever it needs this presenter's view state.
 */
package com.example.savefromNew.files.children.allfiles

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AllFilesPresenter$$ViewStateProvider` : ViewStateProvider() {

  override fun getViewState(): MvpViewState<out MvpView> {
    return AllFilesViewState()
  }
}
