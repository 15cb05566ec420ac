/*
 * Holds the browsing state of the move-to dialog and loads folder contents for it.
 * onFirstViewAttach pushes the root entry and subscribes to the stored layout type. Each layout
 * type that arrives reloads currentPath. Each list from GetFilesUseCase is turned into a layout on
 * Dispatchers.IO and shown through the view state. ItemClickHandler and FolderClickListener share
 * pathStack: they push or pop it, then call updateTitle and loadFiles.
 */
package com.example.savefromNew.files.children.allfiles.moveto

import android.content.Context
import android.os.Bundle
import com.example.savefromNew.R
import com.example.savefromNew.files.children.allfiles.moveto.adapter.FileMoveToGridViewObject
import com.example.savefromNew.files.children.allfiles.moveto.adapter.FileMoveToLinearViewObject
import com.example.savefromNew.files.children.allfiles.usecases.GetFilesUseCase
import com.example.savefromNew.files.common.entities.FileItem
import com.example.savefromNew.files.common.FileUtils.getFolderTitle
import com.example.savefromNew.files.common.usecases.layouttype.LayoutType
import com.example.savefromNew.files.common.usecases.layouttype.LayoutTypeReader
import com.example.savefromNew.files.common.usecases.layouttype.LayoutTypeStore
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import moxy.MvpPresenter
import moxy.presenterScope
import net.galvivik.helper.utils_api.UtilsApi
import net.galvivik.helper.utils_api.common.subscribe

class FileMoveToPresenter(
    val context: Context,
    private val subscribeLayoutTypeUseCase: LayoutTypeStore,
    val getFilesUseCase: GetFilesUseCase,
    val utilsApi: UtilsApi,
    arguments: Bundle
) : MvpPresenter<FileMoveToView>() {
    /**
     * A missing argument gives an empty list; all() over it is true, so a move of nothing counts
     * as done.
     */
    val paths = arguments.getStringArrayList(FileMoveToDialog.ARGUMENT_PATHS) ?: arrayListOf()
    val selectedCountText = context.getString(R.string.files_menu_selected, paths.size.toString())
    /**
     * Empty until the first load; loadFiles replaces an empty path with
     * utilsApi.getDeviceInfo(false) plus a slash.
     */
    var currentPath = ""
        private set
    val files = mutableListOf<FileItem>()
    /**
     * Navigation history with the root as an empty string at the bottom; the last entry is the
     * folder being shown.
     */
    val pathStack = ArrayDeque<String>()

    var layoutType = LayoutType.LINEAR

    private var loadJob: Job? = null

    fun loadFiles(path: String) {
        // Cancelling the previous load stops its late lists from being added to files after the
        // clear below.
        loadJob?.cancel()
        files.clear()
        currentPath = path
        if (path.isEmpty()) {
            currentPath = "${utilsApi.getDeviceInfo(false)}/$path"
        }
        loadJob = getFilesUseCase.build(currentPath)
            .onEach {
                // Position -1 makes showFiles redraw the whole list instead of one row.
                changeLayout(it, -1)
                files.addAll(it)
            }
            .launchIn(presenterScope)
    }

    private fun changeLayout(items: List<FileItem>, position: Int) {
        flow { UpdateLayoutContinuation(this@FileMoveToPresenter, items)(this) }
            .flowOn(Dispatchers.IO)
            .onEach { ShowLayoutContinuation(this@FileMoveToPresenter, position)(it) }
            .launchIn(presenterScope)
    }

    fun updateTitle() = when {
        // pathStack.last() throws on an empty stack, so this needs the root entry pushed in
        // onFirstViewAttach.
        pathStack.last().isEmpty() && pathStack.last() == utilsApi.getDeviceInfo() -> {
            viewState.updateToolbar(context.getString(R.string.navigation_files), selectedCountText)
        }
        else -> {
            viewState.updateToolbar(
                getFolderTitle(context, pathStack.last()),
                selectedCountText
            )
        }
    }

    override fun onFirstViewAttach() {
        subscribeLayoutTypeUseCase.dataStore.subscribe(LayoutTypeReader())
            .flowOn(Dispatchers.IO)
            .onEach {
                layoutType = it
                // A layout-type change reloads the folder being shown, and the first load also
                // happens here.
                loadFiles(currentPath)
            }.launchIn(presenterScope)

        //Init backNavigation path
        pathStack.addLast("")
        viewState.updateToolbar(context.getString(R.string.navigation_files), selectedCountText)
    }
}
