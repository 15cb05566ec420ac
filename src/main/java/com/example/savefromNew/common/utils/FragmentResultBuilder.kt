/*
 * Collects request keys for listenForResults, with a flag per key choosing the fragment manager,
 * plus one callback shared by all keys.
 */
package com.example.savefromNew.common.utils

import android.os.Bundle

class FragmentResultBuilder {
    var resultCallback: (requestKey: String, result: Bundle) -> Unit = { _, _ -> }
    internal val results = mutableMapOf<String, Boolean>()

    /**
     * True selects the child fragment manager; calling again for the same key overwrites the flag.
     */
    fun putTrueFor(requestKey: String) {
        results[requestKey] = true
    }

    fun putFalseFor(requestKey: String) {
        results[requestKey] = false
    }
}
