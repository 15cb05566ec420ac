/*
 * Shows a delete confirmation with a progress indicator, driven by DeleteFilePresenter, which Koin
 * builds from the dialog's arguments. The presenter sets the title, toggles the progress with
 * setLoading, shows a toast when there is nothing to delete, reports the deleted paths through
 * notifyResult and closes the dialog. The positive button goes to DeleteDialogClickListener, which
 * receives the dialog, both buttons and this fragment. The negative button goes to ClickDispatcher
 * with code 7.
 */
package com.example.savefromNew.files.dialogs.delete

import android.app.Dialog
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.example.savefromNew.R
import com.example.savefromNew.browser.chooser.ClickDispatcher
import com.example.savefromNew.common.utils.sendResult
import com.example.savefromNew.databinding.DeletingProgressBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import moxy.MvpAppCompatDialogFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf

/**
 * Asks before deleting the given paths; the deleted paths go back under the request key as
 * "deleted_files".
 */
class DeleteDialog : MvpAppCompatDialogFragment(), DeleteFileView {

    val presenter by moxyPresenter {
        get<DeleteFilePresenter> { parametersOf(requireArguments()) }
    }

    /**
     * Set in onCreateDialog and cleared in onDestroy. Title and loading calls made outside that
     * span reach no view and do nothing.
     */
    private var binding: DeletingProgressBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DeletingProgressBinding.bind(layoutInflater.inflate(R.layout.deleting_progress, null, false))
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.files_delete_dialog_delete)
            .setView(binding?.root)
            .setPositiveButton(R.string.files_delete_dialog_delete, null)
            .setNegativeButton(R.string.app_cancel, null)
            .create()
        // The buttons exist only once the dialog is shown, and these listeners keep it open while
        // deleting.
        dialog.setOnShowListener {
            val positive = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            val negative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            // The same fragment is passed along, so the listener can reach the presenter that this
            // dialog owns.
            positive.setOnClickListener(DeleteDialogClickListener(dialog, positive, negative, this))
            negative.setOnClickListener(ClickDispatcher(this, 7))
        }
        return dialog
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun close() {
        dismiss()
    }

    override fun showTitle(title: String) {
        binding?.nameText?.text = getString(R.string.files_delete_dialog_title, title)
    }

    override fun showNothingToDelete() {
        // The toast does not close the dialog; closing is left to the presenter's close call.
        Toast.makeText(requireContext(), R.string.files_delete_nothing, Toast.LENGTH_SHORT).show()
    }

    override fun setLoading(loading: Boolean) {
        // Hiding sets the progress to GONE, so it takes no space in the dialog.
        binding?.deletingProgress?.isVisible = loading
    }

    override fun notifyResult(targetPath: List<String>, requestKey: String) {
        // The list is copied into an ArrayList, a Serializable type that bundleOf accepts whatever
        // list implementation arrives.
        sendResult(requestKey, bundleOf("deleted_files" to ArrayList(targetPath)))
    }

    companion object {
        fun newInstance(paths: List<String>, requestKey: String) = DeleteDialog().apply {
            // Copying the paths into an ArrayList keeps the stored value Serializable for the
            // bundle. The presenter gets this bundle through requireArguments.
            arguments = bundleOf(
                "argument_file_path" to ArrayList(paths),
                "argument_request_key" to requestKey
            )
        }
    }
}
