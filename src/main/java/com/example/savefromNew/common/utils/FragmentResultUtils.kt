/*
 * Extension helpers over the Fragment Result API. listenForResults registers the builder's keys,
 * and setupResultListeners dispatches to per-key listeners through RequestListenerRegistry.
 * sendResult and sendEmptyResult post results through the parent fragment manager.
 */
package com.example.savefromNew.common.utils

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener

fun Fragment.listenForResults(block: FragmentResultBuilder.() -> Unit) {
    val builder = FragmentResultBuilder().apply(block)
    builder.results.forEach { (requestKey, useChildFragmentManager) ->
        val fragmentManager = if (useChildFragmentManager) childFragmentManager else parentFragmentManager
        // With this fragment as lifecycle owner, results are delivered only while it is at least
        // STARTED, and the listener is removed when it is destroyed; registering the key again
        // replaces the earlier listener.
        fragmentManager.setFragmentResultListener(requestKey, this, FragmentResultListener(builder.resultCallback))
    }
}

/**
 * Collects listeners per request key and hands their keys, with a dispatcher to them, to the registry's callback.
 */
fun setupResultListeners(block: RequestListenerRegistry.() -> Unit) {
    RequestListenerRegistry().apply(block).also { registry ->
        registry.onListenersChanged(registry.listeners.keys) { key, result ->
            registry.listeners[key]?.invoke(result)
        }
    }
}

fun Fragment.sendResult(requestKey: String, result: Bundle) {
    parentFragmentManager.setFragmentResult(requestKey, result)
}

/**
 * Bundle.EMPTY carries no values, so listeners learn only that the key fired.
 */
fun Fragment.sendEmptyResult(requestKey: String) = sendResult(requestKey, Bundle.EMPTY)
