/*
 * Turns any clear-selection result into a call to the presenter's toggleSelectMode().
 */
package com.example.savefromNew.files.children.allfiles

import android.os.Bundle

class ClearSelectionListener(private val presenter: BaseFilesPresenter) : (Bundle) -> Unit {
    override fun invoke(data: Bundle) {
        presenter.toggleSelectMode()
    }
}
