/*
 * Shows one media type's downloads above its stored files and turns taps and toolbar results into
 * view updates and download service commands. Three flows started in onFirstViewAttach write the
 * shared fields files, downloads, openedFilePaths and layoutType, and each emission redraws all
 * rows through rebuildItems. rebuildItems pairs file rows, which the subclass builds, with
 * download rows built here. Selection lives in selectionMode and selectedFilePaths.
 * enterSelectionMode, clearSelection and handlePayloadClick change it, then refresh the toolbar
 * and either every row or only the tapped one.
 */
package com.example.savefromNew.files.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.format.Formatter
import com.example.savefromNew.R
import com.example.savefromNew.common.db.downloads.DownloadEntity
import com.example.savefromNew.common.service.downloads.DownloadsService
import com.example.savefromNew.common.service.downloads.DownloadsManager
import com.example.savefromNew.common.utils.setupResultListeners
import com.example.savefromNew.files.common.entities.ClickAction
import com.example.savefromNew.files.common.entities.ClickActionConverter
import com.example.savefromNew.files.common.entities.FileItem
import com.example.savefromNew.files.common.entities.MediaType
import com.example.savefromNew.files.common.entities.SelectMode
import com.example.savefromNew.files.common.entities.ToolbarData
import com.example.savefromNew.files.common.usecases.SubscribeFileItemsWithDownloadsUseCase
import com.example.savefromNew.files.common.usecases.SubscribeDownloadsUseCase
import com.example.savefromNew.files.common.usecases.SubscribeLayoutAndSortUseCase
import com.example.savefromNew.files.common.usecases.layouttype.LayoutType
import com.example.savefromNew.files.downloads.adapters.DownloadGridItem
import com.example.savefromNew.files.downloads.adapters.DownloadLinearItem
import com.example.savefromNew.files.downloads.adapters.HeaderItem
import com.example.savefromNew.common.analytics.AnalyticsManager
import com.example.savefromNew.files.common.FileItemsStore
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.distinctUntilChanged
import moxy.MvpPresenter
import moxy.presenterScope

/**
 * Subclasses supply the use cases, context, media type and toolbar tab index, plus isFileItem and
 * createListItem, which decide which view items are file rows and how they are built.
 */
abstract class BaseMediaPresenter : MvpPresenter<MediaFilesView>() {

    abstract val fileListUseCase: SubscribeDownloadsUseCase
    abstract val filesStateUseCase: SubscribeFileItemsWithDownloadsUseCase
    abstract val settingsUseCase: SubscribeLayoutAndSortUseCase
    abstract val fileActions: FileItemsStore
    abstract val context: Context
    abstract val analytics: AnalyticsManager
    /**
     * Selects what the use cases emit, the result keys registered in onFirstViewAttach, and the
     * typeId sent with the file menu (video 1, audio 2, image 3).
     */
    abstract val mediaType: MediaType
    /**
     * Sent as tabIndex in every ToolbarData built by updateToolbar.
     */
    abstract val toolbarMenu: Int

    /**
     * Replaced by the file-state flow and re-sorted by the settings flow; item_position in
     * file-row click payloads is read as an index into this list.
     */
    var files: List<FileItem> = emptyList()
    /**
     * Latest list from fileListUseCase; item_position in download-row payloads indexes into this
     * list, not into files.
     */
    private var downloads: List<DownloadEntity> = emptyList()
    /**
     * Paths taken from state.newPaths; a file whose path is here is built with openedInVr true and
     * logs files_file_open_new when opened.
     */
    private var openedFilePaths: Set<String> = emptySet()

    // 3 - normal mode, 1 and 2 - selection modes
    var selectionMode: Int = 3
    /**
     * Stores paths, not positions, so a selection still matches after re-sorting; updateToolbar
     * counts only paths that are still in files.
     */
    var selectedFilePaths: MutableSet<String> = mutableSetOf()
    /**
     * Stays LINEAR until a flow emits; any other value makes rebuildItems build grid rows for
     * downloads.
     */
    private var layoutType = LayoutType.LINEAR

    /**
     * An empty path enters selection with nothing selected; the mode is always set to 1, which
     * makes updateToolbar offer share and delete.
     */
    fun enterSelectionMode(initialItemPath: String) {
        if (initialItemPath.isNotEmpty()) selectedFilePaths += initialItemPath
        selectionMode = 1
        updateToolbar()
        rebuildItems()
    }

    /**
     * The set is cleared in place rather than replaced, so anyone holding the same set sees it
     * empty.
     */
    open fun clearSelection() {
        selectionMode = 3
        selectedFilePaths.clear()
        updateToolbar()
        rebuildItems()
        // The convert button is hidden and disabled whenever selection is left.
        viewState.updateConvertButton(false, false)
    }

    /**
     * handlePayloadClick ignores non-download items for which this returns false.
     */
    abstract fun Any.isFileItem(): Boolean

    /**
     * A null payload does nothing. The payload holds item_position and an optional click_action
     * name; a missing or unmatched name falls back to OPEN.
     */
    fun handlePayloadClick(item: Any, payload: Bundle?) {
        payload ?: return
        when (item) {
            is DownloadGridItem, is DownloadLinearItem -> {
                val action =
                    payload.getString("click_action")?.let(ClickActionConverter::fromName)
                        ?: ClickAction.OPEN
                val downloadItem = downloads[payload.getInt("item_position")]
                // OPEN toggles the transfer: ERROR and PAUSED send command_resume, RUNNING sends
                // command_pause, and other statuses do nothing. This mirrors the retry, pause and
                // play icons chosen in rebuildItems.
                when (action) {
                    ClickAction.OPEN -> when (downloadItem.status) {
                        DownloadsManager.Status.ERROR, -> {
                            context.startService(
                                Intent(context, DownloadsService::class.java).apply {
                                    putExtra("extra_command", "command_resume")
                                    putExtra("extra_id", downloadItem.rowId)
                                })
                        }

                        DownloadsManager.Status.RUNNING -> {
                            context.startService(
                                Intent(context, DownloadsService::class.java).apply {
                                    putExtra("extra_command", "command_pause")
                                    putExtra("extra_id", downloadItem.rowId)
                                })
                        }

                        DownloadsManager.Status.PAUSED -> {
                            context.startService(
                                Intent(context, DownloadsService::class.java).apply {
                                    putExtra("extra_command", "command_resume")
                                    putExtra("extra_id", downloadItem.rowId)
                                })
                        }

                        else -> {}
                    }

                    ClickAction.SELECT -> {}

                    // Passes the row id and current status to the view's download menu.
                    ClickAction.MORE ->
                        viewState.showDownloadMenu(
                            downloadItem.rowId,
                            downloadItem.status,
                        )
                }
            }

            else -> {
                if (!item.isFileItem()) return

                val position = payload.getInt("item_position")
                val fileItem = files[position]
                // Outside selection a tap opens, selects or shows a menu; inside selection every
                // tap toggles the file, whatever click_action says.
                val selectionIsActive = SelectMode.isDisabled(selectionMode).not()

                if (selectionIsActive) {
                    // remove returns true when the path was already selected, so this toggles it:
                    // a selected path is dropped, an unselected one is added. Tapping the same row
                    // twice leaves the set as it was.
                    val isSelected = selectedFilePaths.remove(fileItem.path)

                    if (!isSelected) selectedFilePaths.add(fileItem.path)

                    val isOpened = openedFilePaths.contains(fileItem.path)

                    // Only the tapped row is rebuilt and replaced at its position, rather than
                    // redrawing every row through rebuildItems.
                    val listItem = createListItem(fileItem, layoutType, isOpened)
                    viewState.updateItem(listItem, position)

                    updateToolbar()

                    // In mode 2 the convert button stays visible, and it is enabled only while a
                    // selected path is still in the current file list.
                    if (selectionMode == SelectMode.ENABLED) {
                        viewState.updateConvertButton(
                            true,
                                files.any {
                                    selectedFilePaths.contains(it.path)
                                },
                        )
                    }
                } else {
                    val action =
                        payload.getString("click_action")?.let(ClickActionConverter::fromName)
                            ?: ClickAction.OPEN
                    when (action) {
                        ClickAction.OPEN -> {
                            // Hands the current list to fileActions before the view opens the
                            // position, so the index refers to the same list.
                            fileActions.replaceFiles(files)
                            viewState.openFile(position)

                            // The event name depends on whether the path is in openedFilePaths.
                            val event =
                                if (openedFilePaths.contains(fileItem.path)) {
                                    "files_file_open_new"
                                } else {
                                    "files_file_open"
                                }
                            analytics.track(event, mapOf("file_format" to fileItem.extension))
                        }

                        ClickAction.SELECT -> {
                            // Starts selection with this file already selected.
                            enterSelectionMode(fileItem.path)
                            analytics.track("files_select", emptyMap())
                        }

                        ClickAction.MORE ->
                            viewState.showFileMenu(
                                name = fileItem.name,
                                path = fileItem.path,
                                extension = fileItem.extension,
                                position = position,
                                typeId =
                                    when (mediaType) {
                                        MediaType.VIDEO -> 1
                                        MediaType.AUDIO -> 2
                                        MediaType.IMAGE -> 3
                                    },
                            )
                    }
                }
            }
        }
    }

    abstract fun createListItem(
        item: FileItem,
        layoutType: LayoutType,
        openedInVr: Boolean,
    ): Any

    /**
     * Rebuilds every file and download row from the current fields and sends both lists in one
     * call. It runs after each flow emission and each selection change.
     */
    fun rebuildItems() {
        val filesItems =
            files.map { item ->
                createListItem(item, layoutType, openedFilePaths.contains(item.path))
            }
        val downloadsItems =
            downloads.map { item ->
                val description =
                    if (item.status == DownloadsManager.Status.RUNNING) {
                        // Negative sizes are clamped to 0 before formatting.
                        val total =
                            Formatter.formatFileSize(
                                context,
                                item.totalSize.coerceAtLeast(0),
                            )
                        val current =
                            Formatter.formatFileSize(
                                context,
                                item.downloadedSize.coerceAtLeast(0),
                            )
                        // With an unknown total (0 or less) only the downloaded amount is shown,
                        // e.g. "3.2 MB" instead of "3.2 MB / 10 MB".
                        if (item.totalSize > 0) "$current / $total" else current
                    } else {
                        // Other statuses show a fixed status string. The RUNNING entry cannot be
                        // reached here because the branch above takes it, but it keeps the when
                        // exhaustive.
                        context.getString(
                            when (item.status) {
                                DownloadsManager.Status.PENDING -> R.string.downloads_status_pending
                                DownloadsManager.Status.PREPARING -> R.string.downloads_status_preparing
                                DownloadsManager.Status.RUNNING -> R.string.downloads_status_running
                                DownloadsManager.Status.SUCCESS -> R.string.downloads_status_success
                                DownloadsManager.Status.CONVERTING -> R.string.downloads_status_converting
                                DownloadsManager.Status.ERROR -> R.string.downloads_status_error
                                DownloadsManager.Status.PAUSED -> R.string.downloads_status_paused
                            },
                        )
                    }

                // Running downloads get the primary color for the main text; all others use the
                // normal text color.
                val mainTextColor =
                    if (item.status == DownloadsManager.Status.RUNNING) {
                        R.color.primary
                    } else {
                        R.color.text_primary
                    }

                // Only ERROR rows get the error background color for the secondary text.
                val additionTextColor =
                    if (item.status == DownloadsManager.Status.ERROR) {
                        R.color.background_error
                    } else {
                        R.color.background_cards
                    }

                // The icon matches what an OPEN tap does in handlePayloadClick: retry, pause or
                // resume. Other statuses get a transparent drawable.
                val clickIcon = when (item.status) {
                    DownloadsManager.Status.ERROR -> R.drawable.ic_downloads_retry
                    DownloadsManager.Status.RUNNING -> R.drawable.ic_app_pause
                    DownloadsManager.Status.PAUSED -> R.drawable.ic_downloads_item_play
                    else -> android.R.color.transparent
                }

                // A total of 0 or less gives 0 instead of dividing by zero. Example: 25 of 200
                // bytes gives 2500 / 200 = 12 with integer division.
                val progressPercent = if (item.totalSize <= 0) {
                    0
                } else {
                    ((item.downloadedSize * 100) / item.totalSize).toInt()
                }

                // Only RUNNING and PAUSED show a percentage; ERROR hides the bar and the other
                // statuses show an indeterminate one.
                val progressType = when (item.status) {
                    DownloadsManager.Status.PREPARING -> DownloadLinearItem.ProgressState.Indeterminate
                    DownloadsManager.Status.RUNNING -> DownloadLinearItem.ProgressState.Determinate(progressPercent)
                    DownloadsManager.Status.PAUSED -> DownloadLinearItem.ProgressState.Determinate(progressPercent)
                    DownloadsManager.Status.SUCCESS -> DownloadLinearItem.ProgressState.Indeterminate
                    DownloadsManager.Status.PENDING -> DownloadLinearItem.ProgressState.Indeterminate
                    DownloadsManager.Status.CONVERTING -> DownloadLinearItem.ProgressState.Indeterminate
                    DownloadsManager.Status.ERROR -> DownloadLinearItem.ProgressState.Hidden
                }

                // LINEAR gives linear download rows; every other layout gives grid rows.
                when (layoutType) {
                    LayoutType.LINEAR -> DownloadLinearItem(
                        title = item.name,
                        additionalMatrix = description,
                        progressState = progressType,
                        textColor = mainTextColor,
                        textColorError = additionTextColor,
                        clickIcon = clickIcon,
                    )

                    else -> DownloadGridItem(
                        title = item.name,
                        additionalMatrix = description,
                        progressState = progressType,
                        textColor = mainTextColor,
                        textColorError = additionTextColor,
                        clickIcon = clickIcon,
                    )
                }
            }
        viewState.showItems(filesItems, downloadsItems)
    }

    /**
     * Builds the title, action list and back icon from the selection state and the current files.
     */
    fun updateToolbar() {
        // Paths no longer in files are not counted.
        val selectedCount = files.count { selectedFilePaths.contains(it.path) }
        // With an empty file list 0 equals 0, so unselect-all is offered.
        val isAllSelected = selectedCount == files.size

        val toolbarTitle =
            if (SelectMode.isDisabled(selectionMode)) {
                context.getString(R.string.navigation_files)
            } else {
                // The count is appended directly to the label, with no separator added here.
                val selected = context.getString(R.string.files_selected)
                "$selected$selectedCount"
            }

        val items =
            if (SelectMode.isDisabled(selectionMode)) {
                listOf(R.id.action_sort, R.id.action_display_type)
            } else {
                val subItems =
                    if (selectionMode == 1) {
                        listOf(R.id.action_share, R.id.action_delete)
                    } else {
                        emptyList()
                    }
                subItems +
                    if (isAllSelected) {
                        R.id.action_unselect_all
                    } else {
                        R.id.action_select_all
                    }
            }

        // The back arrow appears only while selecting; it is null otherwise.
        val toolbarIcon =
            if (SelectMode.isDisabled(selectionMode)) {
                null
            } else {
                R.drawable.ic_app_arrow_left
            }
        val data =
            ToolbarData(
                toolbarIcon,
                toolbarTitle,
                items,
                tabIndex = toolbarMenu,
            )

        viewState.sendToolbarData(data)
    }

    /**
     * Runs for the first attached view. It sets the two section headers, then starts three flows
     * in presenterScope, so their collection is tied to the presenter's lifetime.
     */
    override fun onFirstViewAttach() {
        // show the section headers
        viewState.showHeaders(
            listOf(
                HeaderItem(R.string.files_header_downloads)
            ),
            listOf(HeaderItem(R.string.files_header_files)),
        )

        // subscribe use case
        filesStateUseCase.invoke(mediaType)
            .onEach { state ->
                this.layoutType = state.layoutType
                // newPaths drive the opened flag on rows and the choice of analytics event on
                // open.
                this.openedFilePaths = state.newPaths
                this.files = state.items

                // The toolbar is refreshed first because its selected count depends on the new
                // files.
                updateToolbar()
                viewState.setLayoutType(layoutType)
                rebuildItems()

                // File-state and download emissions both re-evaluate the empty state, using the
                // other list as it is at that moment.
                val isEmptyList = (downloads.size + files.size) == 0
                viewState.setEmptyStateVisible(isEmptyList)
            }
            .launchIn(presenterScope)

        // Download updates only redraw rows and the empty state; they leave the toolbar alone.
        fileListUseCase.invoke(mediaType)
            .onEach {
                downloads = it
                rebuildItems()
                viewState.setEmptyStateVisible((downloads.size + files.size) == 0)
            }
            .launchIn(presenterScope)

        // distinctUntilChanged skips repeated pairs. first is the layout, and second is the sort
        // applied to the files already held.
        settingsUseCase.invoke().distinctUntilChanged()
            .onEach { settings ->
                layoutType = settings.first
                // Re-sorts the list already held; the next file-state emission replaces it with
                // state.items.
                files = FileUtils.sortItems(files, settings.second)
                viewState.setLayoutType(layoutType)
                rebuildItems()
            }.launchIn(presenterScope)

        // Registers listeners under result keys chosen by mediaType: one to leave selection, one
        // to enter it, and one for toolbar menu clicks.
        setupResultListeners {
            setResultListener(
                when (mediaType) {
                    MediaType.VIDEO -> "request_key_video_disable_select_mode"
                    MediaType.AUDIO -> "request_key_audio_disable_select_mode"
                    MediaType.IMAGE -> "request_key_images_disable_select_mode"
                },
                PresenterActionListener(this@BaseMediaPresenter)
            )

            setResultListener(
                when (mediaType) {
                    MediaType.VIDEO -> "request_key_video_enable_select_mode"
                    MediaType.AUDIO -> "request_key_audio_enable_select_mode"
                    MediaType.IMAGE -> "request_key_images_enable_select_mode"
                },
                PositionSelectListener(this@BaseMediaPresenter)
            )

            setResultListener(
                when (mediaType) {
                    MediaType.VIDEO -> "request_key_video_click_tool_bar_menu"
                    MediaType.AUDIO -> "request_key_audio_click_tool_bar_menu"
                    MediaType.IMAGE -> "request_key_images_click_tool_bar_menu"
                },
                ActionMenuListener(
                    this@BaseMediaPresenter, when (mediaType) {
                        MediaType.VIDEO -> "request_key_video_disable_select_mode"
                        MediaType.AUDIO -> "request_key_audio_disable_select_mode"
                        MediaType.IMAGE -> "request_key_images_disable_select_mode"
                    }
                )
            )

            onListenersChanged = FragmentResultListenerRef(viewState)
        }
    }
}
