/*
 * Exposes BaseFilesView.setFragmentResultListeners as a two-argument function value that forwards
 * its keys and listener unchanged.
 */
package com.example.savefromNew.files.children.allfiles

import android.os.Bundle

class SetFragmentResultListenerReference(private val receiver: BaseFilesView) : (Set<String>, (String, Bundle) -> Unit) -> Unit {
    override fun invoke(requestKeys: Set<String>, listener: (key: String, bundle: Bundle) -> Unit) {
        receiver.setFragmentResultListeners(requestKeys, listener)
    }
}
