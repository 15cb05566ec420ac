/*
 * Ignores the bundle contents and asks the view to select tab 0.
 */
package com.example.savefromNew.files

import android.os.Bundle

class SelectFirstTabListener(val presenter: FilesPresenter) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        presenter.viewState.selectTab(0)
    }
}
