/*
 * Lists the non-folder entries of the device's Downloads directory for the shared files screen.
 * Most base-presenter hooks are empty or constant here: no fragment results are registered, no
 * path counts as selected, and opening a path does nothing. loadFiles turns GetFilesUseCase's flow
 * into screen updates. On each emission it replaces the shared files list, reports whether
 * anything is left to show, and lays out the items. The collection runs in presenterScope, so it
 * stops when the presenter is destroyed.
 */
package com.example.savefromNew.files.children.downloads

import android.content.Context
import android.os.Environment
import com.example.savefromNew.R
import com.example.savefromNew.common.analytics.AnalyticsManager
import com.example.savefromNew.common.utils.MediaFileUtils
import com.example.savefromNew.common.utils.RequestListenerRegistry
import com.example.savefromNew.files.children.allfiles.BaseFilesPresenter
import com.example.savefromNew.files.children.allfiles.usecases.GetFilesUseCase
import com.example.savefromNew.files.common.FileItemsStore
import com.example.savefromNew.files.common.entities.EmptyData
import com.example.savefromNew.files.common.usecases.SubscribeLayoutAndSortUseCase
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import moxy.presenterScope
import net.galvivik.helper.utils_api.UtilsApi

class FilesDownloadsPresenter(
    override val context: Context,
    override val repository: FileItemsStore,
    private val getFilesUseCase: GetFilesUseCase,
    override val utilsApi: UtilsApi,
    override val subscribeLayoutAndSortUseCase: SubscribeLayoutAndSortUseCase,
    private val analyticsManager: AnalyticsManager
) : BaseFilesPresenter() {

    override val analytics: AnalyticsManager
        get() = analyticsManager

    override val menuId: Int
        get() = 5

    override fun refreshView() {}

    /**
     * Appends a fixed suffix to the prefix, so a prefix "open_" yields "open_downloads".
     */
    override fun getRequestKey(prefix: String): String = prefix + "downloads"

    override fun RequestListenerRegistry.registerFragmentResults() {}

    override fun String.isFileSelected(): Boolean = false

    override fun String.openFile() {}

    override fun loadFiles() {
        // The scanned path is getDeviceInfo()'s result followed by "/" and the platform's standard
        // Downloads folder name.
        getFilesUseCase.build(utilsApi.getDeviceInfo() + "/${Environment.DIRECTORY_DOWNLOADS}")
            .onEach { filesList ->
                files.clear()
                // Folders are dropped by extension, so an emission holding only folders still
                // shows the empty-data message.
                val newList = filesList.filter { !MediaFileUtils.isFolder(it.extension) }
                viewState.showEmptyDataMessage(
                    EmptyData(
                        newList.isEmpty(),
                        R.string.files_no_downloads_on_phone,
                        R.string.files_no_downloads_description
                    )
                )
                // files is cleared before layout and refilled only after updateLayoutByType
                // returns, so it holds no entries during that call.
                updateLayoutByType(list = newList)
                files.addAll(newList)
            }
            .launchIn(presenterScope)
    }
}
