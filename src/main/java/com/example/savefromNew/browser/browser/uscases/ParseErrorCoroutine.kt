/*
 * Emits one Failure result tagged "parsing_error" into the given collector, for use as a flow
 * body.
 */
package com.example.savefromNew.browser.browser.uscases

import com.example.savefromNew.browser.browser.BrowserPresenter
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun parseErrorCoroutine(collector: FlowCollector<BrowserPresenter.Result>) {
    collector.emit(BrowserPresenter.Result.Failure("parsing_error"))
}
