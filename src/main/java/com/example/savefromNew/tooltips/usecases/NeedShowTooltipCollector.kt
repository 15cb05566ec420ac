/*
 * Turns the stored comma-joined ids into a need-show flag: true only when tooltipId is absent. For
 * example, "player,x" gives false for "player".
 */
package com.example.savefromNew.tooltips.usecases

import kotlinx.coroutines.flow.FlowCollector

class NeedShowTooltipCollector(
    private val collector: FlowCollector<Boolean>,
    private val tooltipId: String,
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        val tooltipIds = value.split(",").toSet()
        collector.emit(!tooltipIds.contains(tooltipId))
    }
}
