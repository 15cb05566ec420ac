/*
 * Shows the file list on the all-files screens. The presenter pushes lists, single-item changes,
 * empty-state text, progress and the layout choice through the BaseFilesView methods, and this
 * fragment shows them on one RecyclerView. It also opens dialogs or activities for menus,
 * deleting, sharing, moving, making folders and viewing files. onViewCreated builds the
 * AllFilesAdapter around an ItemClickReference, so taps on rows go back into the presenter.
 * Subclasses supply the presenter and may supply a breadcrumb adapter; the default is null, so
 * this class's updateBreadCrumbs then only scrolls. Each dialog is shown on childFragmentManager
 * and gets the request key passed in by the presenter.
 */
package com.example.savefromNew.files.children.allfiles

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.R
import com.example.savefromNew.browser.chooser.ClickDispatcher
import com.example.savefromNew.common.utils.sendResult
import com.example.savefromNew.files.children.allfiles.adapter.AllFilesAdapter
import com.example.savefromNew.files.children.allfiles.breadcrumbs.BreadCrumbsAdapterDelegate
import com.example.savefromNew.files.children.allfiles.breadcrumbs.BreadCrumbsViewObject
import com.example.savefromNew.files.children.allfiles.createfolder.CreateNewFolderDialog
import com.example.savefromNew.files.children.allfiles.moveto.FileMoveToDialog
import com.example.savefromNew.files.children.images.imageviewer.ImageViewerActivity
import com.example.savefromNew.files.common.BaseFilesFragment
import com.example.savefromNew.files.common.entities.EmptyData
import com.example.savefromNew.files.common.entities.ToolbarData
import com.example.savefromNew.files.dialogs.delete.DeleteDialog
import com.example.savefromNew.files.dialogs.menu.FilesMenuDialog
import com.example.savefromNew.files.dialogs.share.ShareDialogFragment
import com.example.savefromNew.pdf.PdfViewerActivity
import com.example.savefromNew.player.MediaPlayerHelper

abstract class BaseAllFilesFragment : BaseFilesFragment(R.layout.fragment_all_files),
    BaseFilesView {
    abstract val presenter: BaseFilesPresenter
    /**
     * Built from requireView() by FragmentBindingFactory, so reading it before the view exists
     * throws.
     */
    val binding by viewBinding(FragmentBindingFactory())
    open val breadcrumbsAdapter: BreadCrumbsAdapterDelegate?
        get() = null
    /**
     * Set once in onViewCreated; any view call that arrives before then is skipped by the ?.run
     * guards.
     */
    private var fileAdapter: AllFilesAdapter? = null

    override fun setToolbarData(toolbarData: ToolbarData) {
        // Passes the toolbar data to sendResult under fixed request and bundle keys, not to a
        // direct listener.
        sendResult(
            "request_key_files_change_toolbar", bundleOf(
                "bundle_key_file_toolbar_data" to toolbarData,
            )
        )
    }

    override fun openImage(position: Int) {
        context?.let {
            startActivity(ImageViewerActivity.createIntent(it, emptyList(), position, true))
        }
    }

    override fun interceptBackPress(): Boolean {
        // Leaves select mode if it is on, then claims the back press whenever the fragment is
        // visible, whether or not select mode was on.
        if (presenter.selectMode) {
            presenter.toggleSelectMode(false)
        }
        return isVisible
    }

    override fun showFilesInLayout(filesList: List<Any>, position: Int, shouldUpdate: Boolean) {
        fileAdapter?.run {
            setItems(filesList)
            notifyDataSetChanged()

            // A full refresh (shouldUpdate true) or a negative position keeps the current scroll;
            // otherwise the list jumps to position, e.g. position 4 scrolls row 4 into view.
            if (!shouldUpdate && position >= 0) {
                binding.rvAllFiles.scrollToPosition(position)
            }
        }
    }

    override fun showEmptyDataMessage(emptyData: EmptyData) {
        binding.run {
            clEmptyData.isVisible = emptyData.isVisible
            tvEmptyDescription.setText(emptyData.description)
            tvEmptyTitle.setText(emptyData.title)
        }
    }

    override fun showDeleteDialog(paths: List<String>, requestKey: String) {
        DeleteDialog.newInstance(paths, requestKey).show(childFragmentManager, null)
    }

    override fun openMedia(position: Int, title: String) {
        MediaPlayerHelper.openPlayerById(this, position)
    }

    override fun showShareDialog(paths: List<String>, requestKey: String) {
        ShareDialogFragment.newInstance(paths, requestKey).show(childFragmentManager, null)
    }

    override fun showMoveTo(selectedPaths: List<String>) {
        val bottomSheet = FileMoveToDialog()
        // The paths are wrapped in an ArrayList, a type bundleOf can store.
        val bundle =
            bundleOf("arguments_paths" to ArrayList(selectedPaths))
        bottomSheet.arguments = bundle
        bottomSheet.show(childFragmentManager, null)
    }

    override fun updateAdapterItem(files: Any, index: Int, shouldUpdate: Boolean) {
        fileAdapter?.run {
            // A negative index is ignored; otherwise the row is replaced in place and only that
            // row is redrawn, instead of the whole list.
            if (index >= 0) {
                items[index] = files
                notifyItemChanged(index)

                if (!shouldUpdate) {
                    binding.rvAllFiles.scrollToPosition(index)
                }
            }
        }
    }

    override fun showCreateFolderDialog(path: String, requestKey: String) {
        CreateNewFolderDialog.newInstance(path, requestKey).show(childFragmentManager, null)
    }

    override fun updateBreadCrumbs(items: List<BreadCrumbsViewObject>) {
        breadcrumbsAdapter?.run {
            setItems(items)
            notifyDataSetChanged()
        }
        // Scrolls to the last crumb; when no subclass adapter exists, this scroll is the only
        // effect.
        binding.rvBreadCrumbs.scrollToPosition(items.count() - 1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = AllFilesAdapter(ItemClickReference(presenter))
        binding.rvAllFiles.apply {
            this.adapter = adapter
            setHasFixedSize(true)
        }
        fileAdapter = adapter


        binding.btnDownload.setOnClickListener(ClickDispatcher(this, 3))
    }


    override fun openFile(uri: Uri, type: String) {
        val intent =
            Intent(Intent.ACTION_VIEW, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                .setDataAndType(uri, "$type/*")
        startActivity(intent)
    }

    override fun showFileMenu(
        name: String,
        path: String,
        extension: String,
        position: Int,
        menuId: Int
    ) {
        FilesMenuDialog.newInstance(name, path, extension, position, menuId)
            .show(childFragmentManager, null)
    }

    override fun openPdf(path: String, name: String) {
        // Only the path goes into the intent; the name is not passed on.
        val intent =
            Intent(activity, PdfViewerActivity::class.java)
                .putExtra("file_path", path)
        startActivity(intent)
    }


    override fun updateProgress(visible: Boolean) {
        binding.pbLoading.isVisible = visible
    }

    override fun showBreadCrumbs(visible: Boolean) {
        binding.rvBreadCrumbs.isVisible = visible
    }

    override fun setLinearLayout() {
        // With no attached context, the layout manager is set to null.
        binding.rvAllFiles.layoutManager = context?.let { LinearLayoutManager(it) }
    }

    override fun setGridLayout() {
        binding.rvAllFiles.layoutManager = GridLayoutManager(context, 1)
    }


}
