/*
 * Presents the documents list on top of BaseFilesPresenter, handing its injected dependencies to
 * the base class through overridden properties. loadFiles collects the flow from
 * GetFilesByConstraintsUseCase in presenterScope, so collection stops when the presenter is
 * destroyed. Each emission replaces the shared files list and updates the empty-data message. It
 * then hides progress and lays out the list.
 */
package com.example.savefromNew.files.children.documents

import android.content.Context
import com.example.savefromNew.R
import com.example.savefromNew.common.analytics.AnalyticsManager
import com.example.savefromNew.common.utils.RequestListenerRegistry
import com.example.savefromNew.files.children.allfiles.BaseFilesPresenter
import com.example.savefromNew.files.children.allfiles.usecases.GetFilesByConstraintsUseCase
import com.example.savefromNew.files.common.entities.EmptyData
import com.example.savefromNew.files.common.FileItemsStore
import com.example.savefromNew.files.common.usecases.SubscribeLayoutAndSortUseCase
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import moxy.presenterScope
import net.galvivik.helper.utils_api.UtilsApi

class DocumentsPresenter(
    context: Context,
    repository: FileItemsStore,
    private val getFilesUseCase: GetFilesByConstraintsUseCase,
    utilsApi: UtilsApi,
    subscribeLayoutAndSortUseCase: SubscribeLayoutAndSortUseCase,
    private val analyticsManager: AnalyticsManager
) : BaseFilesPresenter() {

    override val context: Context = context
    override val repository: FileItemsStore = repository
    override val utilsApi: UtilsApi = utilsApi
    override val subscribeLayoutAndSortUseCase: SubscribeLayoutAndSortUseCase = subscribeLayoutAndSortUseCase
    /**
     * Suffixes every request key with documents, so the key "sort" becomes "sortdocuments".
     */
    override fun getRequestKey(key: String): String = key + "documents"
    override val menuId = 4
    override val analytics: AnalyticsManager
        get() = analyticsManager

    override fun RequestListenerRegistry.registerFragmentResults() {
    }

    override fun loadFiles() {
        getFilesUseCase.build(4)
            .onStart {
                viewState.updateProgress(true)
            }
            .onEach { files ->
                super.files = files.toMutableList()
                // The empty message is driven by whether this emission has no files, using
                // documents-specific title and description strings.
                viewState.showEmptyDataMessage(EmptyData(
                    files.isEmpty(),
                    R.string.files_no_documents_on_phone,
                    R.string.files_no_documents_description
                ))
                viewState.updateProgress(false)
                // Layout runs last, after progress is cleared, and uses the emitted list rather
                // than the stored copy.
                updateLayoutByType(list = files)
            }.launchIn(presenterScope)
    }

    override fun String.openFile() {
    }

    override fun refreshView() {
    }

    override fun String.isFileSelected(): Boolean {
        return false
    }

}
