/*
 * Enters select mode at the position read from "bundle_key_position", which falls back to 0 when
 * the key is missing.
 */
package com.example.savefromNew.files.children.allfiles

import android.os.Bundle

class SelectedPositionListener(private val presenter: BaseFilesPresenter) : (Bundle) -> Unit {
    override fun invoke(data: Bundle) {
        presenter.enterSelectMode(data.getInt("bundle_key_position", 0))
    }
}
