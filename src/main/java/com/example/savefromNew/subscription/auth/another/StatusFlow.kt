/*
 * Wraps a Unit flow so that each upstream emission becomes the stored email, while completion and
 * errors pass through unchanged.
 */
package com.example.savefromNew.subscription.auth.another

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StatusFlow(private val flow: Flow<Unit>, val email: String): Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(StatusMapCollector(collector, email))
    }

}
