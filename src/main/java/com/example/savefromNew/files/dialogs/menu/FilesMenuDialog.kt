/*
 * Shows a bottom sheet of actions for one file and turns presenter commands into child dialogs,
 * results or row visibility changes. newInstance packs name, path, extension, position and tab
 * index into the arguments, and the presenter reads them through Koin when it is first created.
 * Each menu row forwards its clicks to a FilesMenuClickListener tagged with its own index. The
 * presenter answers through FilesMenuView: it opens the delete, share, info or rename dialog on
 * the parent fragment manager, sends a position back with sendResult, or hides and shows rows.
 */
package com.example.savefromNew.files.dialogs.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.R
import com.example.savefromNew.common.utils.sendResult
import com.example.savefromNew.databinding.DialogAllFilesBinding
import com.example.savefromNew.files.dialogs.delete.DeleteDialog
import com.example.savefromNew.files.dialogs.info.FileInfoDialog
import com.example.savefromNew.files.dialogs.rename.RenameFileDialog
import com.example.savefromNew.files.dialogs.share.ShareDialogFragment
import moxy.MvpBottomSheetDialogFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf

/**
 * Bottom-sheet menu for one file. The presenter is built from the arguments set in newInstance, and
 * results go back through sendResult under a request key.
 */
class FilesMenuDialog : MvpBottomSheetDialogFragment(), FilesMenuView {

    /**
     * Binds to the view returned by onCreateView, so it is usable from onViewCreated until that
     * view is destroyed.
     */
    private val binding by viewBinding(DialogAllFilesBinding::bind)

    /**
     * Moxy keeps this presenter across configuration changes, so the Koin lookup and the argument
     * read run once per presenter, not once per view.
     */
    val presenter by moxyPresenter {
        get<FilesMenuPresenter> { parametersOf(requireArguments()) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The second argument is the index the listener receives; the rows run from 0 to 5 in the
        // order share, select, rename, delete, convert, info.
        binding.tvShare.setOnClickListener(FilesMenuClickListener(this, 0))
        binding.tvSelect.setOnClickListener(FilesMenuClickListener(this, 1))
        binding.tvRename.setOnClickListener(FilesMenuClickListener(this, 2))
        binding.tvDelete.setOnClickListener(FilesMenuClickListener(this, 3))
        binding.tvConvert.setOnClickListener(FilesMenuClickListener(this, 4))
        binding.tvInfo.setOnClickListener(FilesMenuClickListener(this, 5))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = layoutInflater.inflate(R.layout.dialog_all_files, container, false)

    override fun dismissDialog() {
        dismiss()
    }

    /**
     * The dialog is shown on the parent fragment manager rather than this dialog's child manager,
     * so it does not depend on this menu staying open.
     */
    override fun showDeleteDialog(paths: List<String>, requestKey: String) {
        DeleteDialog
            .newInstance(paths, requestKey)
            .show(parentFragmentManager, null)
    }

    override fun getTheme(): Int = R.style.AppBottomSheetTransparentDialogTheme

    override fun showShareDialog(paths: List<String>, requestKey: String) {
        ShareDialogFragment
            .newInstance(paths, requestKey)
            .show(parentFragmentManager, null)
    }

    override fun showFileInfoDialog(
        extension: String,
        path: String,
        date: String,
        weight: String,
        duration: String,
        size: String,
        image: Int
    ) {
        FileInfoDialog()
            .apply {
                // All values are strings except image, which goes in as an Int.
                arguments = bundleOf(
                    "argument_extension" to extension,
                    "argument_path" to path,
                    "argument_date" to date,
                    "argument_weight" to weight,
                    "argument_duration" to duration,
                    "argument_size" to size,
                    "argument_image" to image
                )
            }
            .show(parentFragmentManager, null)
    }

    /**
     * Sends the same bundle shape as returnPositionResult, one Int under bundle_key_position, so a
     * listener on requestKey sees no difference between the two.
     */
    override fun returnSelectedPosition(position: Int, requestKey: String) {
        sendResult(
            requestKey,
            bundleOf("bundle_key_position" to position)
        )
    }

    override fun showRenameDialog(name: String, path: String, position: Int, requestKey: String) {
        RenameFileDialog()
            .apply {
                // These are the keys RenameFilePresenter reads; if a string key is missing, its
                // constructor throws IllegalStateException.
                arguments = bundleOf(
                    "argument_file_name" to name,
                    "argument_file_path" to path,
                    "argument_position" to position,
                    "argument_request_key" to requestKey
                )
            }
            .show(parentFragmentManager, null)
    }

    override fun hideShareOption() {
        // GONE rather than INVISIBLE, so the remaining rows close up.
        binding.tvShare.visibility = View.GONE
    }

    override fun returnPositionResult(position: Int, requestKey: String) {
        sendResult(requestKey, bundleOf("bundle_key_position" to position))
    }

    override fun setConvertVisible(visible: Boolean) {
        binding.tvConvert.visibility = if (visible) View.VISIBLE else View.GONE
    }

    companion object FilesMenuDialogFactory {

        fun newInstance(
            name: String,
            path: String,
            extension: String,
            position: Int,
            tabIndex: Int
        ) = FilesMenuDialog()
            .apply {
                // Position and tab index go in as Ints; only the presenter reads these values,
                // through requireArguments.
                arguments = bundleOf(
                    "argument_name" to name,
                    "argument_path" to path,
                    "argument_extension" to extension,
                    "argument_position" to position,
                    "argument_tab_index" to tabIndex
                )
            }
    }
}
