package com.ironsource.environment.e

import android.os.Handler
import android.os.Looper

object a {
    private val b = Handler(Looper.getMainLooper())
    /**
     * Both threads start when this object is first accessed. A handler needs the thread's looper,
     * so start() must come before a().
     */
    val c = com.ironsource.environment.e.b("isadplayer-background").apply {
        // The handler can only be initialized after the thread has started
        start()
        a()
    }
    private val d =
        com.ironsource.environment.e.b("isadplayer-publisher-callbacks").apply {
            // The handler can only be initialized after the thread has started
            start()
            a()
        }

    /**
     * Returns the looper of the background thread, not the main one.
     */
    @JvmStatic
    fun a(): Looper {
        return c.looper
    }

    /**
     * Posts to the main thread with zero delay, so the action runs on a later loop pass and never
     * inline.
     */
    fun a(action: Runnable) {
        b.postDelayed(action, 0L)
    }

    fun b(action: Runnable) {
        c.a(action, 0L)
    }

    fun c(action: Runnable) {
        d.a(action, 0L)
    }
}
