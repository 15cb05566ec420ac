/*
 * Maps each stored gift timestamp to whether more than two days have passed since that time,
 * checked at each emission.
 */
package com.example.savefromNew.gifts.gift1.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.TimeUnit

class IsNeedShowGift1Flow(
    private val upstream: Flow<Long>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect { timestamp ->
            val isGiftExpired: Boolean = System.currentTimeMillis() - timestamp > TimeUnit.DAYS.toMillis(2)
            collector.emit(isGiftExpired)
        }
    }


}
