/*
 * Adds its id to the already-shown set and writes the joined result to the repository's store. A
 * duplicate id leaves the set unchanged.
 */
package com.example.savefromNew.tooltips.usecases

import kotlinx.coroutines.flow.Flow
import net.galvivik.helper.utils_api.common.set

class SaveShowedTooltipAction(
    private val repository: TooltipsDataSource,
    private val tooltipId: String,
) : suspend (Set<String>) -> Flow<Unit> {
    override suspend operator fun invoke(tooltipSet: Set<String>): Flow<Unit> {
        val tooltips = tooltipSet + tooltipId
        return repository.dataStore.set(ShowedTooltipsWriter(tooltips))
    }
}
