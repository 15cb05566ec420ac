package com.example.savefromNew.files.downloads.menu

import kotlinx.coroutines.flow.FlowCollector

class ResumeErrorHandler(private val presenter: DownloadsMenuPresenter) {
    /**
     * Ignores the throwable's type and message; every failure shows the same pause error.
     */
    suspend fun FlowCollector<*>.invoke(thr: Throwable) {
        presenter.viewState.showPauseError()
    }
}
