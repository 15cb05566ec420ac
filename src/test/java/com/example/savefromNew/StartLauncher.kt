package com.example.savefromNew

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.widget.Button
import com.example.savefromNew.main.MainActivity
import com.example.savefromNew.onboarding.OnboardingActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * The program's start (README): App and the manifest's launcher activity under Robolectric, run as a
 * phone would up to the main screen; prints each screen and its texts and writes target/start-screen.png.
 * Not a test (its name keeps it out of `mvn verify`); run it with
 * `mvn -B -q test -Dtest=StartLauncher -Dsurefire.failIfNoSpecifiedTests=false -Drobolectric.graphicsMode=NATIVE`.
 * The picture needs Robolectric's native graphics: without `-Drobolectric.graphicsMode=NATIVE` the
 * texts are printed and no picture is written.
 */
@RunWith(RobolectricTestRunner::class)
class StartLauncher {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("App: ${app.javaClass.name}")
        // The user allows storage when the app asks.
        Phone.allowStorage()

        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var screen: Activity = Phone.open(Class.forName(launch.component!!.className).asSubclass(Activity::class.java), launch)
        show(screen)
        var steps = 0
        while (screen !is MainActivity && steps++ < 10) {
            if (screen is OnboardingActivity) {
                // The user reads each page briefly and taps its button.
                screen.findViewById<Button>(R.id.btn_next).performClick()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
                if (!screen.isFinishing) {
                    show(screen)
                    continue
                }
            }
            screen = Phone.openStarted() ?: error("${screen.javaClass.simpleName} opened no next screen")
            if (screen !is MainActivity) show(screen)
        }
        check(screen is MainActivity) { "The main screen was not reached" }
        // The presenters' first flows (update check, storage, badges) run before the picture.
        Phone.waitUntil(2_000) { false }
        show(screen)
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let {
            println("  dialog: ${Phone.texts(it.window!!.decorView)}")
        }
        if (System.getProperty("robolectric.graphicsMode") != GraphicsMode.Mode.NATIVE.name) {
            println("No screen picture: run with -Drobolectric.graphicsMode=NATIVE for one")
            return
        }
        val root = screen.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/start-screen.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen picture: ${png.absolutePath}")
        assertTrue(png.length() > 0)
    }

    private fun show(activity: Activity) {
        println("Screen: ${activity.javaClass.name}")
        println("  texts: ${Phone.texts(activity.window.decorView)}")
    }
}
