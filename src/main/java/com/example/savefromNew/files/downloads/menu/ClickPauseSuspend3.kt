package com.example.savefromNew.files.downloads.menu

import kotlinx.coroutines.flow.FlowCollector

class ClickPauseSuspend3(private val presenter: DownloadsMenuPresenter) {
    /**
     * Same handling as the other pause handlers; the throwable itself is never inspected.
     */
    suspend fun FlowCollector<*>.invoke(thr: Throwable) {
        presenter.viewState.showPauseError()
    }
}
