/*
 * Splits each stored string on commas into a set. An empty string yields a set holding one empty
 * id.
 */
package com.example.savefromNew.tooltips.usecases

import kotlinx.coroutines.flow.FlowCollector

class TooltipsIdsFlowCollector(
    private val collector: FlowCollector<Set<String>>,
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        val tooltipIds = value.split(",").toSet()

        collector.emit(tooltipIds)
    }

}
