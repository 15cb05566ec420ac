package com.example.savefromNew.tooltips.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsNeedShowTooltipUseCase(
    private val upstream: Flow<String>
) : Flow<Boolean> {

    private val tooltipId: String = "player"

    /**
     * Each collect subscribes upstream anew and maps every stored string to a need-show flag.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(NeedShowTooltipCollector(collector, tooltipId))
    }
}
