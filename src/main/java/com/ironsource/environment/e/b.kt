/*
 * A HandlerThread whose handler exists only after a() runs. Tasks posted before that are silently
 * dropped.
 */
package com.ironsource.environment.e

import android.os.Handler
import android.os.HandlerThread

class b(name: String) : HandlerThread(name) {
    private var a: Handler? = null

    fun a() {
        a = Handler(looper)
    }

    fun a(task: Runnable, delayMs: Long) {
        a?.postDelayed(task, delayMs)
    }
}
