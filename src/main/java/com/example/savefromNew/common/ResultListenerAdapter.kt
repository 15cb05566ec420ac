/*
 * Wraps a Kotlin lambda as a FragmentResultListener, passing each request key and result bundle
 * straight to it.
 */
package com.example.savefromNew.common

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

class ResultListenerAdapter(val handler: (requestKey: String, result: Bundle) -> Unit, @Suppress("UNUSED_PARAMETER") variant: Int) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        handler(requestKey, result)
    }
}
