/*
 * Fetches the geo string from the use case's api and emits it once to the collector.
 */
package com.example.savefromNew.subscription.usecases.geo

import kotlinx.coroutines.flow.FlowCollector

class GeoFetchLambda(
    private val useCase: GetAndSaveGeoUseCase
) {
    suspend operator fun invoke(collector: FlowCollector<String>) {
        with(useCase) {
            collector.emit(api.getGeo())
        }
    }
}
