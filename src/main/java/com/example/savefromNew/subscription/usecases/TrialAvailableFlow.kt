/*
 * Turns a flow of status strings into trial-availability flags, emitting one Boolean per string by
 * wrapping each downstream collector.
 */
package com.example.savefromNew.subscription.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TrialAvailableFlow(private val source: Flow<String>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(
            TrialAvailableCollector(collector),
        )
    }

    class TrialAvailableCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<String> {
        override suspend fun emit(value: String) {
            // The codes "C", "A" and "D" and the strings "true" and "false" mean no trial. Any
            // other string, such as "Service error" or an empty one, yields true.
            val result = when (value) {
                "C" -> false
                "A" -> false
                "D" -> false
                "true" -> false
                "false" -> false
                else -> true
            }
            collector.emit(result)
        }
    }
}
