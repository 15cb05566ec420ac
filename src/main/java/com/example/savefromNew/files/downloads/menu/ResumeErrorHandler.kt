package com.example.savefromNew.files.downloads.menu

import kotlinx.coroutines.flow.FlowCollector

class ResumeErrorHandler(private val presenter: DownloadsMenuPresenter) {
    /**
     * Ignores the throwable's type and message; every failure ends in the same exit.
     */
    suspend fun FlowCollector<*>.invoke(thr: Throwable) {
        presenter.viewState.exit()
    }
}
