/*
 * Shows the bottom sheet of actions for one search result and carries them out for the presenter.
 * Each row gets a SearchMenuClickListener with a fixed index. The listener reads the path from the
 * presenter and calls back into this fragment's view methods. Those methods open share or delete
 * dialogs or send a show-file result, and then the sheet is dismissed.
 */
package com.example.savefromNew.files.search.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.R
import com.example.savefromNew.common.utils.sendResult
import com.example.savefromNew.databinding.DialogSearchBinding
import com.example.savefromNew.files.dialogs.delete.DeleteDialog
import com.example.savefromNew.files.dialogs.share.ShareDialogFragment
import moxy.MvpBottomSheetDialogFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf

class SearchMenuDialog : MvpBottomSheetDialogFragment(), SearchMenuView {

    private val binding by viewBinding(BindingFactory())

    /**
     * requireArguments throws if the dialog was created without a bundle; Koin passes that bundle
     * to the presenter, which reads the item path from it.
     */
    val presenter by moxyPresenter { get<SearchMenuPresenter> { parametersOf(requireArguments()) } }

    override fun showShareDialog(paths: List<String>) {
        // Shown on the parent manager so the new dialog outlives this sheet, which is dismissed
        // right after.
        ShareDialogFragment.newInstance(paths, "request_key_share")
            .show(parentFragmentManager, null)
    }

    override fun showFile(path: String) {
        // Delivers the path under result_key_show_file to whoever listens for
        // request_key_search_show_file.
        this@SearchMenuDialog.sendResult("request_key_search_show_file",
            bundleOf("result_key_show_file" to path))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.tvShare.setOnClickListener(SearchMenuClickListener(this, 0))
        binding.tvShowInFiles.setOnClickListener(SearchMenuClickListener(this, 1))
        binding.tvDelete.setOnClickListener(SearchMenuClickListener(this, 2))
    }

    override fun close() {
        dismiss()
    }

    override fun showDeleteDialog(paths: List<String>, requestKey: String) {
        DeleteDialog.newInstance(paths, requestKey).show(parentFragmentManager, null)
    }

    override fun getTheme() = R.style.AppBottomSheetTransparentDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = layoutInflater.inflate(R.layout.dialog_search, container, false)

    class BindingFactory: (Fragment) -> DialogSearchBinding {
        override fun invoke(fragment: Fragment) = DialogSearchBinding.bind(fragment.requireView())
    }

    companion object

}
