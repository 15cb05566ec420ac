/*
 * Ignores its input and returns the presenter's urlEvents as a read-only flow, so later emissions
 * there drive the chain.
 */
package com.example.savefromNew.browser.browser

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asSharedFlow

class SavefromUrlFlowSource(
    private val presenter: BrowserPresenter
) : suspend (String) -> Flow<String> {
    override suspend fun invoke(url: String): Flow<String> {
        return presenter.urlEvents.asSharedFlow()
    }
}
