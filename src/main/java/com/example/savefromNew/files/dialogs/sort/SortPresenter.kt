/*
 * Links the sort sheet to stored sorting preferences. On first attach it collects the observed
 * sort type and shows each value. A click saves the type and, for each value the save flow emits,
 * runs SortClickContinuation. Both flows run in presenterScope.
 */
package com.example.savefromNew.files.dialogs.sort

import com.example.savefromNew.common.analytics.AnalyticsManager
import com.example.savefromNew.files.dialogs.sort.usecases.ObserveSortingTypeUseCase
import com.example.savefromNew.files.dialogs.sort.usecases.SortingPreferences
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import moxy.MvpPresenter
import moxy.presenterScope

class SortPresenter(
    private val getSortTypeUseCase: ObserveSortingTypeUseCase,
    private val setSortTypeUseCase: SortingPreferences,
    val analyticsManager: AnalyticsManager
) : MvpPresenter<SortView>() {

    override fun onFirstViewAttach() {
        getSortTypeUseCase()
            .onEach { sortType ->
                viewState.showSortType(sortType)
            }.launchIn(presenterScope)
    }

    /**
     * Saves the chosen type, then reports it and closes the sheet.
     */
    fun onSortTypeClicked(sortType: SortType) {
        // If the save flow emits nothing, nothing is tracked and the sheet stays open.
        setSortTypeUseCase(sortType)
            .onEach { SortClickContinuation(this, sortType).invokeSuspend() }
            .launchIn(presenterScope)
    }

}
