package com.example.savefromNew.files.downloads.menu

import kotlinx.coroutines.flow.FlowCollector

class PauseErrorHandler(private val presenter: DownloadsMenuPresenter) {
    /**
     * Flow error handler: any Throwable ends in exit, and thr is ignored.
     */
    suspend fun FlowCollector<*>.invoke(thr: Throwable) {
        presenter.viewState.exit()
    }
}
