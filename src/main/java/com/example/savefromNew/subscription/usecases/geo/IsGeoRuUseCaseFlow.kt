/*
 * Turns each string into true only for an exact, case-sensitive "RU", so "ru" gives false.
 */
package com.example.savefromNew.subscription.usecases.geo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

class IsGeoRuUseCaseFlow(
    private val flow: Flow<String>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) = flow.map { it == "RU" }
        .collect(collector)
}
