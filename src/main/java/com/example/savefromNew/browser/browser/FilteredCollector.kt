/*
 * Passes only true values on to the wrapped collector and drops every false one.
 */
package com.example.savefromNew.browser.browser

import kotlinx.coroutines.flow.FlowCollector

class FilteredCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            collector.emit(value)
        }
    }
}
