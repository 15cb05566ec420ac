package com.example.savefromNew.files.downloads.menu

import kotlinx.coroutines.flow.FlowCollector

class RetryErrorHandler(private val presenter: DownloadsMenuPresenter) {
    /**
     * Same handling as the other error handlers; the throwable itself is never inspected.
     */
    suspend fun FlowCollector<*>.invoke(thr: Throwable) {
        presenter.viewState.exit()
    }
}
