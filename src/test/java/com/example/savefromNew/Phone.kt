package com.example.savefromNew

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Plays the phone's part for the start and the job tests: runs the main looper, opens started activities. */
object Phone {

    /** Runs the main looper (moving its clock on) until [done] holds or [timeoutMs] of real time passed. */
    fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return true
            Thread.sleep(10)
        }
        return done()
    }

    /** The next activity the app started, created and resumed from its intent as the system would; null if none. */
    @Suppress("UNCHECKED_CAST")
    fun openStarted(timeoutMs: Long = 10_000): Activity? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        if (!waitUntil(timeoutMs) { app.peekNextStartedActivity() != null }) return null
        val intent: Intent = app.nextStartedActivity
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The texts the screen shows, in view order. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
