/*
 * Runs file searches for the view and shows the results in a linear or grid list. A query of three
 * or more characters starts a flow from the searcher, and each list it emits is passed to
 * runSearchContinuation. Shorter queries clear the results instead. onFirstViewAttach subscribes
 * to the layout-and-sort flow, which updates layoutType, re-sorts files and redraws, and it also
 * repeats the search whenever external images change. A layout toggle from the menu only saves a
 * preference; layoutType changes later, when that flow emits.
 */
package com.example.savefromNew.files.search

import android.content.Context
import android.os.Bundle
import androidx.appcompat.content.res.AppCompatResources
import android.provider.MediaStore
import com.example.savefromNew.R
import com.example.savefromNew.common.analytics.AnalyticsManager
import com.example.savefromNew.common.utils.MediaFileUtils
import com.example.savefromNew.files.common.FileItemsStore
import com.example.savefromNew.files.common.FileUtils
import com.example.savefromNew.files.common.entities.FileItem
import com.example.savefromNew.files.common.usecases.SubscribeLayoutAndSortUseCase
import com.example.savefromNew.files.common.usecases.layouttype.LayoutType
import com.example.savefromNew.files.common.usecases.layouttype.LayoutTypePreferences
import com.example.savefromNew.files.dialogs.sort.SortType
import com.example.savefromNew.files.search.adapter.SearchGridViewObject
import com.example.savefromNew.files.search.adapter.SearchLinearViewObject
import com.example.savefromNew.files.search.usecases.FileSearcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import moxy.MvpPresenter
import moxy.presenterScope
import net.galvivik.helper.utils_api.UtilsApi

class SearchPresenter(
    internal val appContext: Context,
    private val repository: FileItemsStore,
    private val analyticsManager: AnalyticsManager,
    private val searchFilesUseCase: FileSearcher,
    private val utilsApi: UtilsApi,
    private val setLayoutTypeUseCase: LayoutTypePreferences,
    private val subscribeLayoutAndSortUseCase: SubscribeLayoutAndSortUseCase,
    args: Bundle
) : MvpPresenter<SearchView>() {

    /**
     * A missing key falls back to an empty string, which onFirstViewAttach passes to
     * sendResultOnSearch.
     */
    internal val requestKey = args.getString("argument_request_key") ?: ""

    /**
     * Current results, replaced with a re-sorted copy every time the layout-and-sort flow emits.
     */
    internal var files = mutableListOf<FileItem>()
    private var layoutType = LayoutType.LINEAR
    private var searchJob: Job? = null

    fun search(query: String) {
        // Cancels the previous search so its later emissions cannot follow the new query's
        // results.
        searchJob?.cancel()

        // For example, "ab" (length 2) clears the list and shows the empty state, while "abc"
        // starts a search.
        if (query.isEmpty() || query.length < 3) {
            showFiles(emptyList())
            viewState.setLoading(false)
            viewState.setEmptyState(true)
        } else {
            // The returned Job is kept and cancelled when the next query arrives.
            searchJob = searchFilesUseCase(query)
                .onEach { list ->
                    runSearchContinuation(list)
                }
                .launchIn(presenterScope)
            // Tracked only for queries long enough to start a search.
            analyticsManager.track("files_search", mapOf())
        }
    }

    /**
     * The parameter shadows the files field, so the caller chooses the list; search passes an
     * empty list to clear the screen.
     */
    internal fun showFiles(files: List<FileItem>) {
        if (layoutType == LayoutType.LINEAR) {
            viewState.showLinearResults(files.map {
                SearchLinearViewObject(
                    name = it.name,
                    path = it.path,
                    extension = it.extension,
                    size = it.size,
                    filesCount = FileUtils.countFiles(it.path),
                    description = FileUtils.getItemDescription(it, appContext),
                    placeholder = FileUtils.getFileTypeIcon(it.extension),
                    isVideoOrImage = MediaFileUtils.isVideoOrImageExtension(it.extension)
                )
            })
        } else {
            viewState.showGridResults(files.map {
                SearchGridViewObject(
                    name = it.name,
                    path = it.path,
                    extension = it.extension,
                    size = it.size,
                    filesCount = FileUtils.countFiles(it.path),
                    description = FileUtils.getItemDescription(it, appContext),
                    placeholder = FileUtils.getFileTypeIcon(it.extension),
                    isVideoOrImage = MediaFileUtils.isVideoOrImageExtension(it.extension)
                )
            })
        }
    }

    /**
     * Puts the whole list into the store before locating the item by path; if no path matches,
     * indexOfFirst yields -1 and that value goes to onMediaClick.
     */
    fun notifyFileItemChanged(fileItem: FileItem, files: List<FileItem>) {
        repository.replaceFiles(files)
        val position = files.indexOfFirst { it.path == fileItem.path }
        viewState.onMediaClick(position, fileItem.name)
    }

    override fun onFirstViewAttach() {
        subscribeLayoutAndSortUseCase.sortFlowProvider()
            .onEach { layoutAndSortType ->

                val (layout, sortType) = layoutAndSortType
                layoutType = layout
                // Sorts the held list again with the new sort type so the redraw below uses the
                // new order.
                files = FileUtils.sortFoldersFirst(files, sortType).toMutableList()

                // The when covers every SortType, so each one maps to an icon; SIZE_DESC, for
                // example, gives ic_sort_size_desc.
                val sortTypeIcon = when (sortType) {
                    SortType.NAME -> R.drawable.ic_sort_name_asc
                    SortType.DATE -> R.drawable.ic_sort_date_asc
                    SortType.SIZE -> R.drawable.ic_sort_size_asc
                    SortType.NAME_DESC -> R.drawable.ic_sort_name_desc
                    SortType.DATE_DESC -> R.drawable.ic_sort_date_desc
                    SortType.SIZE_DESC -> R.drawable.ic_sort_size_desc
                }
                // The !! throws if the drawable lookup returns null.
                viewState.changeToolbarSortIcon(AppCompatResources.getDrawable(appContext, sortTypeIcon)!!)
                showFiles(files)
                viewState.changeToolbarLayoutIcon(FileUtils.getLayoutToggleIcon(appContext, layoutType))
            }
            .launchIn(presenterScope)

        // Any change under external images runs the search again with the current text.
        utilsApi.subscribeUri(MediaStore.Images.Media.EXTERNAL_CONTENT_URI).onEach {
            viewState.repeatSearch()
        }.launchIn(presenterScope)
        // Both calls run once per first attach, after the two subscriptions have been launched.
        viewState.sendResultOnSearch(requestKey)
        viewState.initSearch()
    }

    fun onFragmentResult(requestKey: String, result: Bundle) {
        // A new FragmentResultListener is created for each result and bound to this presenter.
        FragmentResultListener(this)(requestKey, result)
    }

    /**
     * Sort opens the sort sheet; the layout switch saves the other layout, and the layout flow
     * above then shows the results in it.
     */
    fun onMenuItemClick(itemId: Int) {
        when (itemId) {
            R.id.action_sort -> viewState.showSortDialog()
            // When the layout is LINEAR, GRID is saved, and the reverse otherwise; the results
            // switch when the layout flow delivers the saved value.
            R.id.action_display_type -> setLayoutTypeUseCase.saveLayoutType(
                if (layoutType == LayoutType.LINEAR) LayoutType.GRID else LayoutType.LINEAR
            ).launchIn(presenterScope)
        }
    }

}
