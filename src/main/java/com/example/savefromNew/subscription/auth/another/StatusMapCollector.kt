/*
 * Emits the captured email downstream once for each value received, discarding the value itself.
 */
package com.example.savefromNew.subscription.auth.another

import kotlinx.coroutines.flow.FlowCollector

class StatusMapCollector<T>(private val collector: FlowCollector<String>, private val email: String): FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(email)
    }
}
