/*
 * Adapts a FilesView into a plain function that forwards a key set and a result listener to its
 * setFragmentResultListener.
 */
package com.example.savefromNew.files

import android.os.Bundle

class SetFragmentResultListenerRef(private val view: FilesView) :
    (Set<String>, (setOfKeys: String, Bundle) -> Unit) -> Unit  {
    override fun invoke(keys: Set<String>, listener: (String, Bundle) -> Unit) {
        view.setFragmentResultListener(keys, listener)
    }
}
