/*
 * Wraps a Boolean flow and collects it through FilteredCollector, so its collectors receive only
 * the true values.
 */
package com.example.savefromNew.browser.browser

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubscriptionStatusFlow(
    private val flow: Flow<Boolean>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(FilteredCollector(collector))
    }
}
