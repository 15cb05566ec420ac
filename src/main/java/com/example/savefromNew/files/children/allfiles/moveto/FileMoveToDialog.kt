/*
 * Lets the user browse folders and choose one as the destination for the paths passed in its
 * arguments. The dialog only renders and forwards input. Row taps go through ItemClickHandler into
 * the presenter's pathStack and loadFiles. The toolbar back button and the move button both go
 * through FolderClickListener, with ids 0 and 1. The presenter answers through showFiles,
 * updateToolbar, showMoveError, close and sendResultFileMoved. A folder created from the toolbar
 * menu comes back as a fragment result, which ResultListener turns into a reload.
 */
package com.example.savefromNew.files.children.allfiles.moveto

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.R
import com.example.savefromNew.common.utils.MediaFileUtils
import com.example.savefromNew.common.utils.listenForResults
import com.example.savefromNew.common.utils.sendEmptyResult
import com.example.savefromNew.databinding.DialogFileMoveToBinding
import com.example.savefromNew.files.children.allfiles.createfolder.CreateNewFolderDialog
import com.example.savefromNew.files.children.allfiles.moveto.adapter.FileMoveToAdapter
import com.example.savefromNew.files.children.allfiles.moveto.adapter.FileMoveToGridViewObject
import com.example.savefromNew.files.children.allfiles.moveto.adapter.FileMoveToLinearViewObject
import com.example.savefromNew.files.common.entities.FileItem
import moxy.MvpAppCompatDialogFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get

class FileMoveToDialog : MvpAppCompatDialogFragment(), FileMoveToView {
    companion object {
        /**
         * Key under which callers put the paths to move; the presenter reads it as a string array
         * list.
         */
        const val ARGUMENT_PATHS = "arguments_paths"
        /**
         * Request key given to CreateNewFolderDialog and listened for in onViewCreated, so a new
         * folder triggers a reload.
         */
        const val REQUEST_KEY_MOVE_TO_FOLDER_CREATED = "request_key_move_to_folder_created"
    }

    /**
     * Binds through requireView(), so binding may only be used from onViewCreated onwards.
     */
    private val binding by viewBinding(BindingFactory())

    /**
     * Public because the listener classes reach the presenter through the fragment; Koin gets the
     * fragment's arguments as its parameter.
     */
    val presenter by moxyPresenter {
        get<FileMoveToPresenter>(parameters = PresenterProvider(this))
    }

    /**
     * Null until onViewCreated; while it is null, showFiles changes no rows.
     */
    private var adapter: FileMoveToAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.AppTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_file_move_to, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = FileMoveToAdapter(ItemClickHandler(presenter))
        binding.rvMoveTo.let {
            it.adapter = adapter
            it.setHasFixedSize(true)
        }

        // Results for REQUEST_KEY_MOVE_TO_FOLDER_CREATED are routed to ResultListener.
        listenForResults {
            putTrueFor(REQUEST_KEY_MOVE_TO_FOLDER_CREATED)
            resultCallback = ResultListener(this@FileMoveToDialog)
        }

        // Id 1 selects the move branch of FolderClickListener, while the toolbar navigation uses
        // id 0 for going back.
        binding.btnMoveHere.setOnClickListener(FolderClickListener(this, 1))
    }

    override fun showFiles(items: List<Any>, position: Int, isLinear: Boolean) {
        context?.let {
            // The layout manager is replaced on every call so a layout-type change takes effect; a
            // grid has 3 columns, and without a context the manager is left as it is.
            binding.rvMoveTo.layoutManager = if (isLinear) LinearLayoutManager(it) else GridLayoutManager(it, 3)
        }
        adapter?.run {
            setItems(items)
            // A non-negative position refreshes one row and scrolls to it; loads pass -1, which
            // redraws the whole list.
            if (position >= 0) {
                notifyItemChanged(position)
                binding.rvMoveTo.scrollToPosition(position)
            } else notifyDataSetChanged()
        }
    }

    /**
     * Turns a tapped row into a FileItem. For folders only, it pushes the path on pathStack,
     * refreshes the title and loads the folder; taps on files do nothing.
     */
    private class ItemClickHandler(private val presenter: FileMoveToPresenter) : (Any, Bundle?) -> Unit {
        override fun invoke(viewObject: Any, bundle: Bundle?) {
            // Clicks that carry no bundle are ignored.
            bundle ?: return
            val position = bundle.getInt("bundle_key_position", 0)
            val item = when (viewObject) {
                is FileMoveToLinearViewObject -> {
                    FileItem(viewObject.name, viewObject.path, viewObject.extension, viewObject.size)
                }
                is FileMoveToGridViewObject -> {
                    FileItem(viewObject.name, viewObject.path, viewObject.extension, viewObject.size)
                }
                else -> throw IllegalStateException("Unknown viewObject")
            }

            if (MediaFileUtils.isFolder(item.extension)) {
                // An empty path is skipped, since an empty stack entry stands for the root.
                item.path.let { if (it.isNotEmpty()) {
                    presenter.run {
                        pathStack.addLast(it)
                        updateTitle()
                        loadFiles(it)
                    }
                }}
            }
        }
    }

    override fun updateToolbar(title: String, subtitle: String) {
        binding.toolbar.run {
            setTitle(title)
            setSubtitle(subtitle)
            // Reattached on each title update; it reads presenter.currentPath at click time, so
            // the new folder goes into the folder being shown.
            setOnMenuItemClickListener {
                when(it.itemId) {
                    R.id.action_create_folder -> {
                        showCreateFolderDialog(presenter.currentPath)
                        true
                    }
                    else -> false
                }
            }
            // Id 0 pops one level, or closes the dialog when only the root is left.
            setNavigationOnClickListener(FolderClickListener(this@FileMoveToDialog, 0))
        }
    }

    override fun close() = dismiss()

    override fun showMoveError() {
        Toast.makeText(context, R.string.files_move_error, Toast.LENGTH_SHORT).show()
    }

    override fun showCreateFolderDialog(path: String) {
        CreateNewFolderDialog.newInstance(path, REQUEST_KEY_MOVE_TO_FOLDER_CREATED)
            .show(childFragmentManager, null)
    }

    override fun sendResultFileMoved() {
        // Tells whoever listens under this key that the move finished; the result carries no data.
        sendEmptyResult("request_key_file_moved_all_files")
    }

    private class BindingFactory : (Fragment) -> DialogFileMoveToBinding {
        override fun invoke(fragment: Fragment): DialogFileMoveToBinding {
            return DialogFileMoveToBinding.bind(fragment.requireView())
        }
    }
}
