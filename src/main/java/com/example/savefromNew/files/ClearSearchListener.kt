/*
 * Ignores the bundle contents and asks the view to close search if open.
 */
package com.example.savefromNew.files

import android.os.Bundle

class ClearSearchListener(private val presenter: FilesPresenter) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        presenter.viewState.closeSearchIfOpen()
    }
}
