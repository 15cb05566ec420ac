/*
 * Builds an OK/Cancel dialog around the dialog_rename layout and routes OK to
 * CreateNewFolderPresenter, which Koin builds from this fragment's arguments. The presenter
 * answers through closeDialog, sendResult and showNameError. The arguments must carry both keys
 * that newInstance sets, since the presenter reads them from requireArguments. The binding lives
 * in a nullable field set in onCreateDialog and cleared in onDestroy, so an error shown after that
 * does nothing.
 */
package com.example.savefromNew.files.children.allfiles.createfolder

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import com.example.savefromNew.R
import com.example.savefromNew.databinding.DialogRenameBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import moxy.MvpAppCompatDialogFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf

/**
 * Asks for a folder name and creates it in the given path; the new folder's path goes back under
 * the request key as "result_key_path".
 */
class CreateNewFolderDialog : MvpAppCompatDialogFragment(), CreateNewFolderView {

    val presenter by moxyPresenter {
        get<CreateNewFolderPresenter> { parametersOf(requireArguments()) }
    }

    private var binding: DialogRenameBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogRenameBinding.bind(layoutInflater.inflate(R.layout.dialog_rename, null, false))
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.files_create_folder_title)
            .setView(binding?.root)
            .setPositiveButton(R.string.app_ok, null)
            .setNegativeButton(R.string.app_cancel, null)
            .create()
        // Set once shown, so a refused name leaves the dialog open.
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                // A missing field or text becomes an empty name, which the presenter rejects with
                // the empty-name error.
                presenter.createFolder(binding?.tilName?.editText?.text?.toString().orEmpty())
            }
        }
        return dialog
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun closeDialog() {
        dismiss()
    }

    override fun sendResult(folderName: String, path: String) {
        // The bundle goes to the parent fragment manager, so whoever showed the dialog must listen
        // there under this key. Besides the path, it carries the bare folder name under
        // result_key_folder_name.
        parentFragmentManager.setFragmentResult(
            presenter.requestKey,
            bundleOf("result_key_folder_name" to folderName, "result_key_path" to path)
        )
    }

    override fun showNameError(errorCode: Int?) {
        binding?.tilName?.error = errorCode?.let(this::getString)
    }

    companion object {
        const val ARGUMENT_PATH = "argument_path"
        const val ARGUMENT_REQUEST_KEY = "argument_request_key"

        fun newInstance(path: String, requestKey: String) = CreateNewFolderDialog().apply {
            // Both values must be set here because the presenter reads them back by these two
            // keys; without arguments, requireArguments throws when the presenter is first
            // created.
            arguments = bundleOf(ARGUMENT_PATH to path, ARGUMENT_REQUEST_KEY to requestKey)
        }
    }
}
