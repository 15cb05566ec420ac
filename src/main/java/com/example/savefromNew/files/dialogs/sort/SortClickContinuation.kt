/*
 * Runs the follow-up after a sort type is saved: it logs the choice, resets the radio buttons,
 * marks the chosen one and closes the sheet.
 */
package com.example.savefromNew.files.dialogs.sort

class SortClickContinuation(
    private val presenter: SortPresenter,
    private val sortType: SortType
) {

    fun invokeSuspend() {
        // Reports the chosen sort type to analytics
        presenter.analyticsManager.track("files_sort_method", mapOf("sort_type" to sortType.name))
        // Clearing before showing leaves only the chosen button checked.
        presenter.viewState.clearSortSelection()
        presenter.viewState.showSortType(sortType)
        presenter.viewState.closeSheet()
    }
}
