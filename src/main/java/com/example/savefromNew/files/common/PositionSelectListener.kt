/*
 * Enters selection mode with the file at the bundle's position, then records a files_select
 * analytics event with no parameters.
 */
package com.example.savefromNew.files.common

import android.os.Bundle

class PositionSelectListener(
    private val presenter: BaseMediaPresenter
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        val position = bundle.getInt("bundle_key_position")
        presenter.enterSelectionMode(presenter.files[position].path)
        presenter.analytics.track("files_select", emptyMap())
    }
}
