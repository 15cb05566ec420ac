/*
 * Turns LiveData into a cold Flow. Each collection registers a ResultCallback, built from the
 * producer scope, as a forever observer on the main thread. When collection ends, that observer is
 * removed.
 */
package com.example.savefromNew.files.common.usecases

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class LiveDataAsFlow(private val liveData: LiveData<Any>) {
    fun asFlow(): Flow<Any?> = callbackFlow<Any?> {
        val observer = ResultCallback(this, 0)
        liveData.observeForever(observer)
        // Suspends until the flow is closed or cancelled, then runs ObserverRegistration so the
        // forever observer does not outlive the collector.
        awaitClose(ObserverRegistration(liveData, observer))
    }.flowOn(Dispatchers.Main) // LiveData is observed on the main thread only


    class ObserverRegistration(private val liveData: LiveData<Any>, private val observer: Observer<Any>) : () -> Unit {
        override fun invoke() = liveData.removeObserver(observer)
    }
}
