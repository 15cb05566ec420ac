/*
 * Used with flatMapLatest: a Failure switches to the fallback flow given at construction, while
 * any other result is re-emitted alone as a one-value flow.
 */
package com.example.savefromNew.browser.browser

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class ResultFlowSelector(
    private val value: Flow<BrowserPresenter.Result>
) : suspend (BrowserPresenter.Result) -> Flow<BrowserPresenter.Result> {
    override suspend fun invoke(result: BrowserPresenter.Result): Flow<BrowserPresenter.Result> {
        return if (result is BrowserPresenter.Result.Failure) {
            value
        } else {
            flowOf(result)
        }
    }
}
