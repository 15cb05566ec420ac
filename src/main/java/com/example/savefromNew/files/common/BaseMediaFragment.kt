/*
 * Base fragment that shows a media list in one RecyclerView, built from a ConcatAdapter of
 * download rows and file rows, with two header adapters added or removed depending on whether
 * downloads exist. Subclasses supply the file adapter and the presenter. onViewCreated must run
 * before the show methods, since every adapter field stays null until then and those calls are
 * skipped through the null-safe lets. Presenter commands arrive through MediaFilesView and mostly
 * open dialogs or push fragment results, and back presses leave selection mode first.
 */
package com.example.savefromNew.files.common

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.R
import com.example.savefromNew.common.service.downloads.DownloadsManager
import com.example.savefromNew.common.ui.recycler.DiffRecyclerAdapter
import com.example.savefromNew.browser.chooser.ClickDispatcher
import com.example.savefromNew.common.utils.sendResult
import com.example.savefromNew.databinding.FragmentMediaFilesBinding
import com.example.savefromNew.files.common.entities.SelectMode
import com.example.savefromNew.files.common.entities.ToolbarData
import com.example.savefromNew.files.common.usecases.layouttype.LayoutType
import com.example.savefromNew.files.dialogs.delete.DeleteDialog
import com.example.savefromNew.files.dialogs.menu.FilesMenuDialog
import com.example.savefromNew.files.dialogs.share.ShareDialogFragment
import com.example.savefromNew.files.downloads.adapters.DownloadsAdapter
import com.example.savefromNew.files.downloads.adapters.HeaderItemAdapter
import com.example.savefromNew.files.downloads.menu.DownloadsMenuDialog
import com.example.savefromNew.subscription.SubscriptionPricesDialog

abstract class BaseMediaFragment : BaseFilesFragment(R.layout.fragment_media_files), MediaFilesView {

    /**
     * Receives the presenter's payload click handler, the same one wired into the downloads
     * adapter.
     */
    abstract fun createAdapter(onItemClick: (Any, Bundle?) -> Unit): DiffRecyclerAdapter
    abstract fun getMediaPresenter(): BaseMediaPresenter

    protected val binding: FragmentMediaFilesBinding by viewBinding(
        FragmentMediaFilesBinding::bind
    )

    /**
     * These adapters are nullable and created in onViewCreated, so each view creation gets fresh
     * instances.
     */
    private var fileItemsAdapter: DiffRecyclerAdapter? = null
    private var downloadItemsAdapter: DownloadsAdapter? = null
    private var downloadHeaderAdapter: HeaderItemAdapter? = null
    private var filesHeaderAdapter: HeaderItemAdapter? = null
    /**
     * Holds the adapters in display order, and showItems inserts the headers into it by index.
     */
    var concatAdapter: ConcatAdapter? = null

    // Leaves the selection first; the back press is consumed only while the fragment is visible.
    override fun interceptBackPress(): Boolean {
        // isDisabled is checked first, and clearSelection runs whenever it returns false, even
        // while hidden; the back press is consumed only if isVisible is also true.
        return !SelectMode.isDisabled(getMediaPresenter().selectionMode)
                .apply { if (!this) getMediaPresenter().clearSelection() } && isVisible
    }

    /**
     * Two columns, with per-item spans decided by FileSpanSizeLookup, which receives this
     * fragment.
     */
    private val gridLayoutManager: GridLayoutManager by lazy {
        GridLayoutManager(context, 2)
            .apply { spanSizeLookup = FileSpanSizeLookup(this@BaseMediaFragment) }
    }

    /**
     * This is null if first read while the fragment has no context, and lazy keeps that null
     * afterwards.
     */
    private val linearLayoutManager: LinearLayoutManager? by lazy {
        context?.let { LinearLayoutManager(it) }
    }

    override fun showItems(fileItems: List<Any>, downloadItems: List<Any>) = with(binding.rvVideo) {
        // Layout state is captured before the diffs and header changes and restored after, so
        // inserting or removing headers does not move the scroll position.
        val recyclerViewState = layoutManager?.onSaveInstanceState()
        downloadItemsAdapter?.dispatchDiff(downloadItems)
        fileItemsAdapter?.dispatchDiff(fileItems)
        if (downloadItems.isEmpty()) {
            downloadHeaderAdapter?.let { concatAdapter?.removeAdapter(it) }
            filesHeaderAdapter?.let { concatAdapter?.removeAdapter(it) }
        } else {
            // Order matters: starting from [downloads, files], inserting at 0 gives [header,
            // downloads, files], so index 2 puts the files header between downloads and files.
            downloadHeaderAdapter?.let {
                concatAdapter?.addAdapter(0, it)
            }
            filesHeaderAdapter?.let {
                concatAdapter?.addAdapter(2, it)
            }
        }
        if (recyclerViewState != null) {
            layoutManager?.onRestoreInstanceState(recyclerViewState)
        }
    }

    override fun updateItem(
        item: Any,
        position: Int
    ) {
        fileItemsAdapter?.let {
            // position indexes the file adapter alone, not the combined list that also holds
            // headers and downloads.
            it.items[position] = item
            it.notifyItemChanged(position)
        }
    }

    override fun setLayoutType(layoutType: LayoutType) = with(binding.rvVideo) {
        // Each branch reuses its lazily built manager, so switching back and forth does not
        // rebuild them.
        layoutManager =
            if (layoutType == LayoutType.LINEAR) linearLayoutManager else gridLayoutManager
    }

    override fun showHeaders(downloadHeader: List<Any>, filesHeader: List<Any>) {
        // Each header adapter refreshes only its first row after its items are replaced.
        downloadHeaderAdapter?.setItems(downloadHeader)
        downloadHeaderAdapter?.notifyItemChanged(0)

        filesHeaderAdapter?.setItems(filesHeader)
        filesHeaderAdapter?.notifyItemChanged(0)
    }

    override fun setEmptyStateVisible(visible: Boolean) {
        binding.clEmptyData.isVisible = visible
    }

    override fun showDownloadMenu(
        id: Long,
        status: DownloadsManager.Status
    ) {
        DownloadsMenuDialog().apply {
            // The dialog receives the id and the status code, not the Status object itself.
            arguments = bundleOf(
                "argument_id" to id,
                "argument_status" to status.code
            )
        }.show(childFragmentManager, null)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        downloadHeaderAdapter = HeaderItemAdapter()
        downloadItemsAdapter = DownloadsAdapter(getMediaPresenter()::handlePayloadClick)
        filesHeaderAdapter = HeaderItemAdapter()
        fileItemsAdapter = createAdapter(getMediaPresenter()::handlePayloadClick)
        // Headers are left out here, and showItems adds them only once downloads exist.
        concatAdapter = ConcatAdapter(downloadItemsAdapter, fileItemsAdapter)
        with(binding.rvVideo) {
            adapter = concatAdapter
            // With no item animator, diff updates and in-place changes appear without animation.
            itemAnimator = null
        }
        with(binding) {
            btnDownload.setOnClickListener(ClickDispatcher(this@BaseMediaFragment, 6))
        }
    }

    override fun showSubscriptionDialog(redirectFrom: String) {
        // This one is shown on the parent fragment manager, while the file dialogs live in
        // childFragmentManager.
        SubscriptionPricesDialog.newInstance(redirectFrom, false)
            .show(parentFragmentManager, null)
    }

    override fun sendToolbarData(toolbarData: ToolbarData) {
        // Toolbar data leaves the fragment as a fragment result under a fixed request key, for
        // whichever listener registered that key.
        sendResult(
            "request_key_files_change_toolbar",
            bundleOf(
                "bundle_key_file_toolbar_data" to toolbarData
            )
        )
    }

    override fun showShareDialog(requestKey: String, paths: List<String>) {
       // The share and delete dialogs receive the paths list and the caller's requestKey.
       ShareDialogFragment.newInstance(paths, requestKey)
            .show(childFragmentManager, null)
    }

    override fun showDeleteDialog(requestKey: String, paths: List<String>) {
        DeleteDialog.newInstance(paths, requestKey)
            .show(childFragmentManager, null)
    }

    override fun showFileMenu(
        name: String,
        path: String,
        extension: String,
        position: Int,
        typeId: Int
    ) {
        // All five file fields go to the menu dialog unchanged.
        FilesMenuDialog.newInstance(
            name, path, extension, position, typeId
        ).show(childFragmentManager, null)
    }
}
