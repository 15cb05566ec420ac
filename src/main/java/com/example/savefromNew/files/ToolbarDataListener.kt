/*
 * Reads ToolbarData from a result bundle and shows it for the presenter's current tab; a bundle
 * without that value is ignored.
 */
package com.example.savefromNew.files

import android.os.Bundle
import com.example.savefromNew.files.common.entities.ToolbarData

class ToolbarDataListener(private val presenter: FilesPresenter) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        val data = bundle.getParcelable<ToolbarData>("bundle_key_file_toolbar_data")
        if (data != null)  presenter.viewState.showToolbar(data, presenter.currentTab)
    }
}
