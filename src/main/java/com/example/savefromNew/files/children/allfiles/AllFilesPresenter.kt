/*
 * Drives the all-files browser: a breadcrumb deque, whose first entry is an empty-titled root
 * crumb, tracks the folder path. Every folder change goes through getFilesByConstraints, which
 * cancels the previous listing flow, collects the new one into files and refreshes the toolbar.
 * openFile pushes a crumb, navigateUp and backToBreadcrumb pop crumbs, and openPath rebuilds the
 * whole deque for a search hit and highlights that file. Fragment results registered under keys
 * ending in all_files trigger these same actions.
 */
package com.example.savefromNew.files.children.allfiles

import android.content.Context
import com.example.savefromNew.R
import com.example.savefromNew.common.analytics.AnalyticsManager
import com.example.savefromNew.common.utils.RequestListenerRegistry
import com.example.savefromNew.files.children.allfiles.breadcrumbs.BreadCrumbsViewObject
import com.example.savefromNew.files.children.allfiles.usecases.GetFilesUseCase
import com.example.savefromNew.files.common.FileItemsStore
import com.example.savefromNew.files.common.FileUtils
import com.example.savefromNew.files.common.entities.ToolbarData
import com.example.savefromNew.files.common.usecases.SubscribeLayoutAndSortUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import moxy.presenterScope
import net.galvivik.helper.utils_api.UtilsApi

/**
 * Презентер экрана "Все файлы".
 */
class AllFilesPresenter(
  override val context: Context,
  override val repository: FileItemsStore,
  private val getFilesUseCase: GetFilesUseCase,
  override val utilsApi: UtilsApi,
  override val subscribeLayoutAndSortUseCase: SubscribeLayoutAndSortUseCase,
  private val analyticsManager: AnalyticsManager
) : BaseFilesPresenter() {

  override val analytics: AnalyticsManager get() = analyticsManager

  override val menuId: Int get() = 0

  /**
   * Appends the screen suffix, so "request_key_x" becomes "request_key_xall_files".
   */
  override fun getRequestKey(requestKey: String): String = requestKey + "all_files"

  private var highlightedPath = ""
  private val breadcrumbs = ArrayDeque<BreadCrumbsViewObject>()
  private var currentPath = ""
  private var filesJob: Job? = null

  override fun RequestListenerRegistry.registerFragmentResults() {
    setResultListener("request_key_file_moved_all_files") { loadFiles() }
    setResultListener("request_key_navigate_up_all_files") { navigateUp(false) }
    setResultListener("request_key_create_folder_all_files") {
      viewState.showCreateFolderDialog(currentPath, "request_key_folder_created_all_files")
    }
    setResultListener("request_key_folder_created_all_files") {
      it.getString("result_key_path")?.let { path -> openPath(path, true) }
    }
    setResultListener("request_key_file_move_to_all_files") {
      // The selection is copied before toggleSelectMode runs.
      val filePaths = ArrayList(selectedItems)
      if (filePaths.isNotEmpty()) {
        viewState.showMoveTo(filePaths)
      }
      toggleSelectMode(false)
      analyticsManager.track("files_select_move", emptyMap())
    }
    setResultListener("request_key_show_file_all_files") { search ->
      launchWithDelay { SearchResultAction(this@AllFilesPresenter, search).invoke() }
    }
  }

  override fun onFirstViewAttach() {
    // The root crumb has to exist first, because every breadcrumbs.last() call and each size check
    // treat it as the floor of the deque.
    breadcrumbs.addLast(BreadCrumbsViewObject(""))
    super.onFirstViewAttach()
  }

  override fun updateToolbar() {
    val data = if (selectMode) {
      val selectSize = selectedItems.size
      // If nothing is selected and the list is empty, both sizes are 0, so unselect-all is
      // offered.
      val isAllSelected = files.size == selectSize
      val title = context.getString(R.string.files_selected) + selectSize
      var selectActions = listOf<Int>()
      if (selectedItems.isNotEmpty()) {
        selectActions = listOf(R.id.action_share, R.id.action_delete, R.id.action_move_to)
      }
      val lastAction = if (isAllSelected) R.id.action_unselect_all else R.id.action_select_all

      ToolbarData(
        R.drawable.ic_app_arrow_left,
        title,
        selectActions + lastAction,
        0
      )
    } else {
      // Any crumb beyond the root means the user is inside a subfolder, so a back arrow and the
      // folder title are shown.
      val needNavigation = breadcrumbs.size > 1
      val title = if (needNavigation) {
        val name = breadcrumbs.last().title
        FileUtils.getFolderTitle(context, name)
      } else {
        context.getString(R.string.navigation_files)
      }
      val actions = listOf(R.id.action_new_folder, R.id.action_sort, R.id.action_display_type)
      ToolbarData(
        if (needNavigation) R.drawable.ic_app_arrow_left else null,
        title,
        actions,
        0
      )
    }
    viewState.setToolbarData(data)
  }

  override fun loadFiles() = getFilesByConstraints(currentPath, false)

  /**
   * Only the single path kept by openPath counts as selected; refreshView clears it.
   */
  override fun String.isFileSelected(): Boolean = this == highlightedPath

  override fun refreshView() {
    highlightedPath = ""
  }

  override fun String.openFile() {
    // An empty path would add a crumb equal to the root, so it is ignored.
    if (isEmpty()) return
    breadcrumbs.addLast(BreadCrumbsViewObject(this))
    updateToolbar()
    getFilesByConstraints(this)
    viewState.updateBreadCrumbs(breadcrumbs)
    viewState.showBreadCrumbs(breadcrumbs.size > 1)
  }

  fun openPath(search: String, loadingMode: Boolean) {
    if (search.isEmpty() || loadingMode) {
      getFilesByConstraints(currentPath)
      return
    }
    // The string returned by getDeviceInfo(false) is used as the prefix every crumb path starts
    // with.
    val rootDir = utilsApi.getDeviceInfo(false)
    highlightedPath = search
    files.clear()
    breadcrumbs.clear()
    breadcrumbs.addLast(BreadCrumbsViewObject(""))
    // The file is listed in its folder, so the crumbs lead to that folder.
    val folder = java.io.File(search).parent ?: rootDir
    if (folder.removeSuffix("/") == rootDir) {
      // The root sentinel already stands for the root folder, so no crumb is added.
    } else {
      // With root R and search "R/Download/a/f.mp4", folder is "R/Download/a" and segments are
      // ["Download","a"], giving the crumbs "", "R/Download" and "R/Download/a".
      val segments = folder.removePrefix("$rootDir/").removeSuffix("/").split("/")
      breadcrumbs.addLast(BreadCrumbsViewObject("$rootDir/${segments.first()}"))
      segments.drop(1).forEach { segment ->
        breadcrumbs.addLast(BreadCrumbsViewObject("${breadcrumbs.last().title}/$segment"))
      }
    }

    // Passing true makes the loaded list scroll to the highlighted file.
    getFilesByConstraints(breadcrumbs.last().title, true)
    viewState.updateBreadCrumbs(breadcrumbs)
    viewState.showBreadCrumbs(breadcrumbs.size > 1)
  }

  fun getFilesByConstraints(pathToLoad: String = currentPath, scrollToSelectedFile: Boolean = false) {
    selectedItems.clear()
    // An empty path maps to the root string followed by "/".
    currentPath = if (pathToLoad.isEmpty()) {
      "${utilsApi.getDeviceInfo(false)}/$pathToLoad"
    } else {
      pathToLoad
    }
    var isLoading = false

    // Cancelling first stops a slower listing of an earlier folder from overwriting the newer one.
    filesJob?.cancel()
    filesJob = getFilesUseCase.build(currentPath)
      .onStart {
        isLoading = true
      }
      .onEach {
        val pos = if (scrollToSelectedFile) {
          // If the file is not in the list, indexOfFirst gives -1, the same value used when no
          // scrolling is wanted.
          it.indexOfFirst { info -> info.path == highlightedPath }
        } else {
          -1
        }
        updateLayoutByType(pos, it)
        files.clear()
        files.addAll(it)
        updateToolbar()
        isLoading = false
      }
      .launchIn(presenterScope)

    // After 100 ms the progress indicator shows only if the flow has started, nothing has arrived
    // yet and files is empty.
    launchWithDelay {
      viewState.updateProgress(isLoading && files.isEmpty())
    }
  }

  /**
   * Goes back to a breadcrumb: crumbs after it are dropped and its folder is loaded.
   */
  fun backToBreadcrumb(path: String) {
    // If no crumb matches path, popping stops at the root crumb, so the root folder is loaded.
    while (breadcrumbs.size > 1 && breadcrumbs.last().title != path) breadcrumbs.removeLast()
    getFilesByConstraints(breadcrumbs.last().title)
    updateToolbar()
    viewState.updateBreadCrumbs(breadcrumbs)
    viewState.showBreadCrumbs(breadcrumbs.size > 1)
  }

  fun launchWithDelay(block: () -> Unit) = presenterScope.launch {
    delay(100L)
    block()
  }

  fun navigateUp(navigateUp: Boolean): Boolean {
    if (selectMode) {
      toggleSelectMode(false)
    } else {
      val breadcrumbsSize = breadcrumbs.size
      if (breadcrumbsSize > 1) {
        breadcrumbs.removeLast()
        getFilesByConstraints(breadcrumbs.last().title)
        viewState.updateBreadCrumbs(breadcrumbs)
      } else if (breadcrumbsSize == 1) {
        // At the root, a real back press returns false so the caller can handle it; the
        // fragment-result path reloads the root instead.
        if (navigateUp) return false else getFilesByConstraints("")
      }
      updateToolbar()
    }
    viewState.showBreadCrumbs(breadcrumbs.size > 1)
    return true
  }
}
