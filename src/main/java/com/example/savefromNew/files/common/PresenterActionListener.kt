/*
 * Any received bundle clears the presenter's selection, and its contents are never read.
 */
package com.example.savefromNew.files.common

import android.os.Bundle

class PresenterActionListener(
    private val presenter: BaseMediaPresenter
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        presenter.clearSelection()
    }
}
