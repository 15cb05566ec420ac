/*
 * Turns the flow of stored id strings into a flow of id sets by wrapping each collector in
 * TooltipsIdsFlowCollector.
 */
package com.example.savefromNew.tooltips.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TooltipsIdsFlow(
    private val upstream: Flow<String>
) : Flow<Set<String>> {
    override suspend fun collect(collector: FlowCollector<Set<String>>) {
        upstream.collect(TooltipsIdsFlowCollector(collector))
    }
}
