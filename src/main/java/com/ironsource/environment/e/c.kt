/*
 * Posts runnables, with optional delays, either to the main thread or to a single background
 * HandlerThread named "background". Only main-thread posts can be cancelled, through a(action).
 */
package com.ironsource.environment.e

import android.os.Handler
import android.os.Looper

object c {

    private val b = Handler(Looper.getMainLooper())
    private val c = com.ironsource.environment.e.b("background").apply {
        // The handler can only be initialized after the thread has started
        start()
        a()
    }

    @JvmStatic
    fun a(action: Runnable) {
        b.removeCallbacks(action)
    }

    @JvmStatic
    fun a(action: Runnable, delay: Long) {
        b.postDelayed(action, delay)
    }

    @JvmStatic
    fun b(action: Runnable, delay: Long) {
        c.a(action, delay)
    }

    /**
     * A zero delay still posts the action, so it runs on a later pass of the main loop, never
     * inline.
     */
    fun b(action: Runnable) {
        a(action, 0)
    }

    fun c(action: Runnable) {
        b(action, 0)
    }
}
