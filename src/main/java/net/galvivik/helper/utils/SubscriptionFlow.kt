/*
 * Wraps a flow of stored strings and emits one Status per upstream value, in the same order and in
 * the collector's coroutine.
 */
package net.galvivik.helper.utils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import net.galvivik.helper.utils_api.subscription.Status

/**
 * MAY be "true" or "A" - for ACTIVE, everything else for INACTIVE
 *
 * @see net.galvivik.helper.utils_api.subscription.SubscriptionPreferences
 */
internal class SubscriptionFlow(private val upstream: Flow<String>) : Flow<Status> {

    override suspend fun collect(collector: FlowCollector<Status>) {
        upstream.collect {
            val status =
                if(it == "A" || it == "true")
                    Status.ACTIVE
                else
                    Status.INACTIVE

            collector.emit(status)
        }
    }

}
