/*
 * Adapts MediaFilesView.setFragmentResultListeners into a plain two-argument function value, so
 * callers need only a function type to register listeners.
 */
package com.example.savefromNew.files.common

import android.os.Bundle

class FragmentResultListenerRef (
    private val receiver: MediaFilesView
) : (Set<String>, (String, Bundle) -> Unit) -> Unit {
    /**
     * Passes both arguments unchanged to the receiver's setFragmentResultListeners.
     */
    override fun invoke(keys: Set<String>, listener: (String, Bundle) -> Unit) {
        receiver.setFragmentResultListeners(keys, listener)
    }
}
