package com.example.savefromNew.files.children.allfiles.createfolder

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import com.example.savefromNew.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import moxy.MvpAppCompatDialogFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf

/**
 * Asks for a folder name; the made folder's path goes back under the request key as
 * result_key_path.
 */
class CreateNewFolderDialog : MvpAppCompatDialogFragment(), CreateNewFolderView {

    private val presenter by moxyPresenter { get<CreateNewFolderPresenter> { parametersOf(requireArguments()) } }

    private var nameLayout: TextInputLayout? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val nameInput = TextInputEditText(requireContext()).apply { doAfterTextChanged { presenter.onNameChanged() } }
        val layout = TextInputLayout(requireContext()).apply {
            hint = getString(R.string.files_folder_name)
            addView(nameInput)
        }
        nameLayout = layout
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.files_create_folder)
            .setView(layout)
            .setPositiveButton(R.string.app_create, null)
            .setNegativeButton(R.string.app_cancel, null)
            .create()
            .apply {
                // Set after showing so that a refused name keeps the dialog open.
                setOnShowListener {
                    getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                        presenter.createFolder(nameInput.text?.toString().orEmpty())
                    }
                }
            }
    }

    override fun closeDialog() = dismiss()

    override fun sendResult(folderName: String, path: String) {
        parentFragmentManager.setFragmentResult(
            requireArguments().getString(ARGUMENT_REQUEST_KEY).orEmpty(),
            bundleOf("result_key_path" to path)
        )
    }

    override fun showNameError(errorCode: Int?) {
        nameLayout?.error = errorCode?.let(::getString)
    }

    companion object {
        const val ARGUMENT_PATH = "argument_path"
        const val ARGUMENT_REQUEST_KEY = "argument_request_key"

        fun newInstance(path: String, requestKey: String) = CreateNewFolderDialog().apply {
            arguments = bundleOf(ARGUMENT_PATH to path, ARGUMENT_REQUEST_KEY to requestKey)
        }
    }
}
