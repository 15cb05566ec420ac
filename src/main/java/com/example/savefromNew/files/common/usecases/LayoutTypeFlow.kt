/*
 * Maps each Int from an upstream flow to a LayoutType through LayoutType.fromValue and emits it,
 * one value out for each value in.
 */
package com.example.savefromNew.files.common.usecases

import com.example.savefromNew.files.common.usecases.layouttype.LayoutType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LayoutTypeFlow(
    private val upstream: Flow<Int>,
) : Flow<LayoutType> {
    override suspend fun collect(collector: FlowCollector<LayoutType>) {
        upstream.collect {
            collector.emit(
                LayoutType.fromValue(it)
            )
        }
    }
}
