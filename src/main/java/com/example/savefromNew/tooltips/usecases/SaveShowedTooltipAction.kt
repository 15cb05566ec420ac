package com.example.savefromNew.tooltips.usecases

import net.galvivik.helper.utils_api.common.set

class SaveShowedTooltipAction(
    private val repository: TooltipsDataSource,
    private val tooltipId: String,
) {
    suspend operator fun invoke(tooltipSet: Set<String>): Any? {
        // Set union makes repeat saves harmless: {"player"} plus "player" stays {"player"}.
        val tooltips = tooltipSet + tooltipId
        return repository.dataStore.set(ShowedTooltipsWriter(tooltips))
    }
}
