package com.example.savefromNew.subscription.usecases.geo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/**
 * Returns true when the geo code is one of the tier-one codes
 * */
class IsGeoTierOneUseCaseFlow(
    private val geoFilePrefFlow: Flow<String>
) : Flow<Boolean> {
    /**
     * A code that was never saved arrives as "" and matches only if restrictedCountries contains "".
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        return geoFilePrefFlow
            .map { GeoRestrictionChecker.restrictedCountries.contains(it) }
            .collect(collector)
    }
}
