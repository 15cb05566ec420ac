package com.example.savefromNew.gifts.gift3.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.TimeUnit

class TimestampExpiredFlow(
    private val source: Flow<Long>,
) : Flow<Boolean> {
    // Emits true when more than two days have passed since the given timestamp.
    override suspend fun collect(collector: FlowCollector<Boolean>) = source.collect {
        // Strictly greater: exactly 172,800,000 ms later is not yet expired, while a timestamp of
        // 0 always is.
        collector.emit(System.currentTimeMillis() - it > TimeUnit.DAYS.toMillis(2))
    }
}
