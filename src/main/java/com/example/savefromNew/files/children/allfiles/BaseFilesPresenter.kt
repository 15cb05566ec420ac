/*
 * Drives a file list screen in browse and select modes: subclasses supply the files, request keys
 * and dependencies, and this base turns FileItem lists into linear or grid row objects and pushes
 * them, with toolbar data, to the view. On first attach it listens to the user's layout and sort
 * choice, to MediaStore image changes and to fragment results. The shared mutable state is files,
 * selectedItems, selectMode and layoutType. Rows read all four when they are built, so callers
 * change that state before calling updateLayoutByType or collectFiles.
 */
package com.example.savefromNew.files.children.allfiles

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import com.example.savefromNew.R
import com.example.savefromNew.common.analytics.AnalyticsManager
import com.example.savefromNew.common.utils.MediaFileUtils
import com.example.savefromNew.common.utils.RequestListenerRegistry
import com.example.savefromNew.common.utils.setupResultListeners
import com.example.savefromNew.files.children.allfiles.adapter.AllFilesGridViewObject
import com.example.savefromNew.files.children.allfiles.adapter.AllFilesLinearViewObject
import com.example.savefromNew.files.common.FileItemsStore
import com.example.savefromNew.files.common.FileUtils
import com.example.savefromNew.files.common.entities.FileItem
import com.example.savefromNew.files.common.entities.ToolbarData
import com.example.savefromNew.files.common.usecases.SubscribeLayoutAndSortUseCase
import com.example.savefromNew.files.common.usecases.layouttype.LayoutType
import net.galvivik.helper.utils_api.UtilsApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope

abstract class BaseFilesPresenter : MvpPresenter<BaseFilesView>() {

    // Общее состояние
    var selectMode = false
    /**
     * Decides which row class createAdapterItem builds; any value other than LINEAR yields grid
     * rows.
     */
    var layoutType = LayoutType.LINEAR
    /**
     * Holds file paths, not positions, so a selection stays on the same item when the list is
     * re-sorted.
     */
    val selectedItems = mutableSetOf<String>()
    /**
     * Replaced wholesale on re-sort; while it is empty, a layout/sort emission triggers loadFiles
     * instead of a rebuild.
     */
    var files: MutableList<FileItem> = mutableListOf()

    // Абстрактные методы, которые должны быть реализованы в дочерних классах
    abstract fun String.isFileSelected(): Boolean
    abstract fun String.openFile()
    /**
     * Called on a layout/sort emission while files is empty, and again on every MediaStore image
     * change.
     */
    abstract fun loadFiles()
    abstract fun refreshView()
    /**
     * Receives the base prefixes used in onFirstViewAttach and returns the key each listener is
     * registered under.
     */
    abstract fun getRequestKey(base: String): String
    /**
     * Runs inside setupResultListeners after the five shared listeners, so subclasses add their
     * own listeners here.
     */
    abstract fun RequestListenerRegistry.registerFragmentResults()

    // Зависимости, которые должны быть предоставлены в дочерних классах
    abstract val context: Context
    abstract val repository: FileItemsStore
    abstract val analytics: com.example.savefromNew.common.analytics.AnalyticsManager
    abstract val utilsApi: UtilsApi
    abstract val subscribeLayoutAndSortUseCase: SubscribeLayoutAndSortUseCase
    /**
     * Passed unchanged into every ToolbarData built by updateToolbar.
     */
    abstract val menuId: Int

    override fun onFirstViewAttach() {
        // Подписка на выбранный тип отображения и тип сортировки пользователя
        presenterScope.launch {
            // A layout change only rebuilds rows in the current order, and the sort is applied
            // only when the layout is unchanged. For example, switching from LINEAR to grid keeps
            // files as they are and rebuilds them as grid rows.
            subscribeLayoutAndSortUseCase().collect { (layout, sort) ->
                if (layout == LayoutType.LINEAR) {
                    viewState.setLinearLayout()
                } else {
                    viewState.setGridLayout()
                }

                if (files.isEmpty()) {
                    // The layout is stored before loadFiles runs.
                    layoutType = layout
                    loadFiles()
                } else {
                    if (layoutType != layout) {
                        layoutType = layout
                        updateLayoutByType()
                    } else {
                        files = FileUtils.sortFoldersFirst(files, sort).toMutableList()
                        updateLayoutByType()
                    }
                }
            }
        }

        // Подписка на изменения изображений в системной медиатеке
        val uri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        presenterScope.launch {
            // Any change under the external images URI reloads the whole list.
            utilsApi.subscribeUri(uri).collect {
                loadFiles()
            }
        }

        // Регистрация листенеров результатов фрагментов
        setupResultListeners {
            // Each base prefix is turned into a screen-specific key by getRequestKey.
            setResultListener(getRequestKey("request_key_enable_select_mode_"), SelectedPositionListener(this@BaseFilesPresenter))
            setResultListener(getRequestKey("request_key_disable_select_mode_"), ClearSelectionListener(this@BaseFilesPresenter))
            setResultListener(getRequestKey("request_key_handle_click_toolbar_menu_"), ActionMenuListener(this@BaseFilesPresenter))
            setResultListener(getRequestKey("request_key_file_deleted_"), DeletedFilesListener(this@BaseFilesPresenter))
            setResultListener(getRequestKey("request_key_file_renamed_"), RenameResultListener(this@BaseFilesPresenter))
            registerFragmentResults()
            onListenersChanged = SetFragmentResultListenerReference(viewState)
        }
    }

    fun storeFilesAndOpen(file: FileItem, files: List<FileItem>) {
        flow {
            // The repository write runs on Dispatchers.IO, and the view calls in onEach run in
            // presenterScope only after it finishes.
            repository.replaceFiles(files)
            emit(Unit)
        }
            .flowOn(Dispatchers.IO)
            .onEach {
                // Position is looked up by path in the passed list and is -1 when absent. The
                // choice between image and media comes from the first list entry's extension, not
                // from file's, and an empty list opens nothing.
                val position = files.indexOfFirst { it.path == file.path }
                files.firstOrNull()?.let {
                    if (MediaFileUtils.isImageExtension(it.extension)) {
                        viewState.openImage(position)
                    } else {
                        viewState.openMedia(position, file.name)
                    }
                }
            }
            .launchIn(presenterScope)
    }

    /**
     * position is forwarded untouched to showFilesInLayout; list defaults to files as read at call
     * time.
     */
    fun updateLayoutByType(position: Int = -1, list: List<FileItem> = this.files) {
        flow {
            // There is no flowOn here, so the mapping runs on presenterScope's dispatcher.
            val adapterItems = list.map {
                createAdapterItem(it)
            }
            emit(adapterItems)
        }
            .onEach {
                viewState.showFilesInLayout(it, position, selectMode)
            }
            .launchIn(presenterScope)
    }

    fun collectFiles(position: Int = -1, all: Boolean = false) {
        if (all) {
            // Select-all toggles by count: with 4 files and 4 selected it clears them all, and
            // with 4 files and 1 selected it adds all 4 paths.
            if (selectedItems.size == files.size) {
                selectedItems.clear()
            } else {
                selectedItems.addAll(files.map { it.path })
            }
        } else {
            // A single tap flips one path, because remove returns false when the path is absent
            // and it is then added. A position out of range, such as the default -1, changes
            // nothing.
            files.getOrNull(position)?.let { item ->
                if (!selectedItems.remove(item.path)) selectedItems.add(item.path)
            }
        }
        flow {
            emit(files.map { createAdapterItem(it) })
        }
            .flowOn(Dispatchers.IO)
            .filter { it.isNotEmpty() }
            .onEach {
                viewState.showFilesInLayout(it, position, selectMode)
                updateToolbar()
            }
            .launchIn(presenterScope)
    }

    fun toggleSelectMode(waitingForListeners: Boolean = false) {
        // Leaving select mode clears every selection; waitingForListeners skips the row rebuild,
        // but the toolbar still updates.
        if (selectMode) {
            selectMode = false
            selectedItems.clear()
            if (!waitingForListeners) updateLayoutByType()
            updateToolbar()
        } else {
            // When not in select mode this only refreshes the toolbar; entering select mode goes
            // through enterSelectMode.
            updateToolbar()
        }
    }

    fun enterSelectMode(position: Int) {
        if (!selectMode) {
            // The flag is set before collectFiles so the rebuilt rows carry isSelectMode true.
            // Calls made while already selecting do nothing, so no second analytics event is sent.
            selectMode = true
            collectFiles(position)
            analytics.track("files_select", emptyMap())
        }
    }

    /**
     * Toggles the item at position (or selects every item), then shows the rebuilt rows: the
     * whole list, or the one row when the list holds a single item.
     */
    fun updateSelectedLayout(position: Int = -1, selectAll: Boolean = false) {
        NonEmptyListFlow(flow { UpdateSelectedLayoutContinuation(this@BaseFilesPresenter, position, selectAll).invoke(this) })
            .onEach { ShowSelectedFilesContinuation(this@BaseFilesPresenter, position).invoke(it) }
            .launchIn(presenterScope)
    }

    open fun updateToolbar() {
        val data = if (selectMode) {
            val selectedCount = selectedItems.size
            val isAllSelected = files.size == selectedCount
            // The title is the resource text with the selected count appended directly after it.
            val title = context.getString(R.string.files_selected) + selectedCount
            val leftButtonIcon = R.drawable.ic_app_arrow_left

            var viewIds = listOf<Int>()
            // Example: 5 files with 2 selected gives share, delete and select_all, and 5 of 5
            // gives share, delete and unselect_all. With no files and nothing selected, 0 equals
            // 0, so only unselect_all shows.
            if (selectedItems.isNotEmpty()) {
                viewIds = viewIds.plus(listOf(R.id.action_share, R.id.action_delete))
            }
            viewIds = viewIds.plus(
                when (isAllSelected) {
                    true -> R.id.action_unselect_all
                    else -> R.id.action_select_all
                }
            )
            ToolbarData(leftButtonIcon, title, viewIds, menuId)
        } else {
            // Browse mode has no left icon and always offers sort and display type.
            val leftButtonIcon = null
            val title = context.getString(R.string.navigation_files)
            val viewIds = listOf(R.id.action_sort, R.id.action_display_type)
            ToolbarData(leftButtonIcon, title, viewIds, menuId)
        }
        viewState.setToolbarData(data)
    }

    companion object {
        /**
         * Uses two separate flags: isChecked comes from selectedItems, while isNew and the tint
         * come from the subclass's isFileSelected.
         */
        fun BaseFilesPresenter.createAdapterItem(item: FileItem): Any {
            val isSelectedItem = selectedItems.contains(item.path)
            val description = FileUtils.getItemDescription(item, context)
            val iconResId = FileUtils.getFileTypeIcon(item.extension)
            val itemCount = FileUtils.countFiles(item.path)
            val isVideoOrImage = MediaFileUtils.isVideoOrImageExtension(item.extension)
            val isSelected = item.path.isFileSelected()
            val background = getItemBackground(isSelected, item)

            return when (layoutType) {
                LayoutType.LINEAR -> AllFilesLinearViewObject(
                    name = item.name,
                    path = item.path,
                    extension = item.extension,
                    size = item.size,
                    filesCount = itemCount,
                    description = description,
                    placeholder = iconResId,
                    isVideoOrImage = isVideoOrImage,
                    backgroundTintColor = background,
                    isChecked = isSelectedItem,
                    isSelectMode = selectMode,
                    isNew = isSelected,
                )

                else -> AllFilesGridViewObject(
                    name = item.name,
                    path = item.path,
                    extension = item.extension,
                    size = item.size,
                    filesCount = itemCount,
                    description = description,
                    placeholder = iconResId,
                    isVideoOrImage = isVideoOrImage,
                    backgroundTintColor = background,
                    isChecked = isSelectedItem,
                    isSelectMode = selectMode,
                    isNew = isSelected,
                )
            }
        }

        private fun BaseFilesPresenter.getItemBackground(isSelected: Boolean, item: FileItem): Int {
            return when {
                // Tint priority: a path for which isFileSelected returns true comes first, then an
                // image or video in a non-linear layout gets the dimmer colour, and everything
                // else gets the card colour.
                isSelected -> R.color.background_selected
                else -> {
                    if (layoutType != LayoutType.LINEAR && MediaFileUtils.isVideoOrImageExtension(item.extension)) {
                        R.color.background_dimmer
                    } else {
                        R.color.background_cards
                    }
                }
            }
        }
    }
}
