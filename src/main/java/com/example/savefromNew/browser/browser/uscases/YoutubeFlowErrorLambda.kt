/*
 * Turns an upstream error into a Failure result emitted downstream, so collectors receive a value
 * instead of the exception; a null localized message becomes an empty string.
 */
package com.example.savefromNew.browser.browser.uscases

import com.example.savefromNew.browser.browser.BrowserPresenter
import kotlinx.coroutines.flow.FlowCollector

class YoutubeFlowErrorLambda : suspend (FlowCollector<BrowserPresenter.Result>, Throwable) -> Unit {
    public override suspend fun invoke(collector: FlowCollector<BrowserPresenter.Result>, error: Throwable) {
        collector.emit(BrowserPresenter.Result.Failure(error.localizedMessage.orEmpty()))
    }
}
