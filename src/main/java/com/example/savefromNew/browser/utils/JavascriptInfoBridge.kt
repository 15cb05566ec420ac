/*
 * Exposes getInfo to page JavaScript, forwarding each received string to the callback.
 */
package com.example.savefromNew.browser.utils

import android.webkit.JavascriptInterface

class JavascriptInfoBridge(private val callback: (data: String) -> Unit) {

    @JavascriptInterface
    fun getInfo(data: String) {
        callback(data)
    }
}
