package com.example.savefromNew.files.downloads.menu

import kotlinx.coroutines.flow.FlowCollector

class RemoveErrorHandler(private val presenter: DownloadsMenuPresenter) {
    /**
     * Runs on a flow failure and closes the sheet through exit, whatever thr is.
     */
    suspend fun FlowCollector<*>.invoke(thr: Throwable) {
        presenter.viewState.exit()
    }
}
