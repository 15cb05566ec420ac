/*
 * Holds the per-key Bundle listeners that setupResultListeners collects, plus the callback that
 * receives their keys and a dispatcher.
 */
package com.example.savefromNew.common.utils

import android.os.Bundle

class RequestListenerRegistry {
    /**
     * The default ignores its arguments, so results stay unwired until code in the module assigns
     * this.
     */
    internal var onListenersChanged: (requestKeys: Set<String>, onResult: (String, Bundle) -> Unit) -> Unit = { _, _ -> }
    internal val listeners = mutableMapOf<String, (Bundle) -> Unit>()

    fun setResultListener(requestKey: String, listener: (Bundle) -> Unit) {
        // A second listener for the same key replaces the first.
        listeners[requestKey] = listener
    }
}
