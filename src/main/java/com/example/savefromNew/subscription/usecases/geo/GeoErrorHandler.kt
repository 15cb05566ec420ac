/*
 * Handles a caught geo error by emitting nothing at all.
 */
package com.example.savefromNew.subscription.usecases.geo

import kotlinx.coroutines.flow.FlowCollector

class GeoErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<*>, exception: Throwable) { }
}
