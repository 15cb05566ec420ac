/*
 * Builds the rename dialog around a Material alert and wires the text field to RenameNameWatcher
 * and both buttons to RenameDialogClickListener. Those helpers read presenter and binding directly
 * from this dialog, so binding is public and nullable. It is set in onCreateDialog and cleared in
 * onDestroy, and every use goes through safe calls.
 */
package com.example.savefromNew.files.dialogs.rename

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import com.example.savefromNew.R
import com.example.savefromNew.common.utils.hideKeyboard
import com.example.savefromNew.common.utils.sendResult
import com.example.savefromNew.databinding.DialogRenameBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import moxy.MvpAppCompatDialogFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf

class RenameFileDialog : MvpAppCompatDialogFragment(), RenameFileView {

    val presenter by moxyPresenter {
        get<RenameFilePresenter> { parametersOf(requireArguments()) }
    }

    var binding: DialogRenameBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val contentView = LayoutInflater
            .from(context)
            .inflate(R.layout.dialog_rename, null, false)
        binding = DialogRenameBinding.bind(contentView)
        // Attached before the presenter's setName fills the field, so the initial name also passes
        // through the name check.
        binding?.tilName?.editText?.addTextChangedListener(RenameNameWatcher(dialog = this))

        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.rename_title)
            .setView(binding?.root)
            .setPositiveButton(R.string.app_ok, null)
            .setNegativeButton(R.string.app_cancel, null)
            .create()

        // The buttons exist once the dialog is shown; this listener replaces the default dismiss
        // on click. A name error then leaves the dialog open.
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                ?.setOnClickListener(RenameDialogClickListener(dialog = this, actionIndex = 0))
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                ?.setOnClickListener(RenameDialogClickListener(dialog = this, actionIndex = 1))
        }

        return dialog
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun setName(name: String) {
        binding?.tilName?.editText?.setText(name)
    }

    /**
     * Hides the keyboard before dismiss, while the field is still attached.
     */
    override fun dismissWithKeyboardHidden() {
        binding?.tilName?.editText?.hideKeyboard()
        dismiss()
    }

    /**
     * Null clears the error on the layout; a resource id is turned into its string.
     */
    override fun showNameError(messageRes: Int?) {
        binding?.tilName?.error = messageRes
            ?.let(this::getString)
    }

    /**
     * The position goes back under argument_position, the same key it arrived under.
     */
    override fun returnRenameResult(name: String, position: Int, requestKey: String) {
        sendResult(
            requestKey = requestKey,
            result = bundleOf(
                "result_key_rename" to name,
                "argument_position" to position
            )
        )
    }

    companion object RenameFileDialogCompanion
}
