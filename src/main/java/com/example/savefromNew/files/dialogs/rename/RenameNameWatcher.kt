/*
 * Rechecks the name after each edit and shows or clears the invalid-name error.
 */
package com.example.savefromNew.files.dialogs.rename

import android.text.Editable
import android.text.TextWatcher
import com.example.savefromNew.R

class RenameNameWatcher(
    private val dialog: RenameFileDialog
) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(editable: Editable?) {
        val presenter = dialog.presenter
        // An empty name matches nothing in the pattern, so the error clears; the empty case is
        // reported on the OK click instead.
        val name = editable?.toString().orEmpty()

        if (presenter.isInvalidName(name)) {
            presenter.viewState.showNameError(R.string.files_folder_name_incorrect)
        } else {
            presenter.viewState.showNameError(null)
        }
    }
}
