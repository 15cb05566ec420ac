package com.example.savefromNew.tooltips.usecases

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import net.galvivik.helper.utils_api.common.get

class IsNeedShowTooltipUseCase(
    private val upstream: Flow<String>
) : Flow<Boolean> {

    // Built from the app's preferences: the stored ids of the tooltips already shown.
    constructor(dataStore: DataStore<Preferences>) : this(dataStore.get(ShowedTooltipsReader))

    // The need-show flag of the player tooltip.
    fun getUpstream(): Flow<Boolean> = this

    private val tooltipId: String = "player"

    /**
     * Each collect subscribes upstream anew and maps every stored string to a need-show flag.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(NeedShowTooltipCollector(collector, tooltipId))
    }
}
