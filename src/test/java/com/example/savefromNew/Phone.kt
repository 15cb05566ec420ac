package com.example.savefromNew

import android.app.Activity
import android.app.AppOpsManager
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.startup.InitializationProvider
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowEnvironment
import java.time.Duration

/**
 * Plays the phone's part for the start and the job tests: runs the main looper, opens the
 * activities the app starts and destroys the ones it finishes, as the system would.
 */
object Phone {
    private var app: Application? = null
    private val running = mutableListOf<ActivityController<out Activity>>()

    /**
     * The phone's shared storage volume, and the manifest's startup provider (WorkManager's
     * initializer) started as the system does before any activity.
     */
    fun startProviders() {
        val current = RuntimeEnvironment.getApplication()
        if (app === current) return
        app = current
        running.clear()
        ShadowEnvironment.addExternalDir("shared")
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${current.packageName}.androidx-startup")
    }

    /** The user allows storage as SDK 35 asks, with all-files access; or not ([allowed] false), as a new phone has it. */
    fun allowStorage(allowed: Boolean = true) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName,
            if (allowed) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_DEFAULT
        )
    }

    /** Creates and resumes [type] from [intent], as the system does for a started activity. */
    fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T {
        startProviders()
        val controller = Robolectric.buildActivity(type, intent).setup()
        running.add(controller)
        return controller.get()
    }

    /** Destroys every activity still running, newest first. */
    fun closeAll() {
        running.asReversed().forEach { runCatching { it.get().finish(); it.pause().stop().destroy() } }
        running.clear()
    }

    /** Hands [intent] to the running [activity] as the system does for a singleTask activity. */
    fun newIntent(activity: Activity, intent: Intent) {
        running.first { it.get() === activity }.newIntent(intent)
    }

    /** Recreates [activity] as a turn of the phone does, and gives the new one. */
    fun recreate(activity: Activity): Activity = running.first { it.get() === activity }.recreate().get()

    /** Sends [activity] to the background (paused and stopped) or, with [back], brings it back. */
    fun background(activity: Activity, back: Boolean = false) {
        running.first { it.get() === activity }.run { if (back) restart().resume() else pause().stop() }
    }

    /** Runs the main looper (moving its clock on) until [done] holds or [timeoutMs] of real time passed. */
    fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            running.filter { it.get().isFinishing }.forEach {
                running.remove(it)
                it.pause().stop().destroy()
            }
            if (done()) return true
            Thread.sleep(10)
        }
        return done()
    }

    /** The next activity the app started, opened from its intent; null if none within [timeoutMs]. */
    fun openStarted(timeoutMs: Long = 10_000): Activity? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        if (!waitUntil(timeoutMs) { app.peekNextStartedActivity() != null }) return null
        val intent: Intent = app.nextStartedActivity
        val component = intent.component ?: error("Started outside the app: $intent")
        return open(Class.forName(component.className).asSubclass(Activity::class.java), intent)
    }

    /** The texts the screen shows, in view order. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
