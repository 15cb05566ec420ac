package com.example.savefromNew.update

import android.content.Intent
import android.widget.TextView
import com.example.savefromNew.KoinStopper
import com.example.savefromNew.Phone
import com.example.savefromNew.R
import com.example.savefromNew.subscription.Start
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import fi.iki.elonen.NanoHTTPD
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class UpdateTest {
    @get:Rule val koin = KoinStopper()
    private val apk = ByteArray(300_000) { it.toByte() }
    private val site = object : NanoHTTPD("127.0.0.1", 0) {
        override fun serve(session: IHTTPSession): Response =
            if (session.uri == "/app.apk") newFixedLengthResponse(Response.Status.OK, "application/octet-stream", slowly(), apk.size.toLong())
            else newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "")
    }.apply { start() }

    /** The file in small parts, so that the download takes a few seconds. */
    private fun slowly() = object : java.io.FilterInputStream(apk.inputStream()) {
        override fun read(b: ByteArray, off: Int, len: Int) = super.read(b, off, minOf(len, 8192)).also { Thread.sleep(60) }
    }

    private val config get() = GlobalContext.get().get<FirebaseRemoteConfig>()

    @After fun stop() {
        site.stop()
        config.setDefaultsAsync(mapOf("sf_ios_mobile_key" to "", "update_data" to ""))
    }

    /** The update screen that the main screen opens when the remote config names a newer version at [path]. */
    private fun update(path: String): UpdateActivity {
        val url = "http://127.0.0.1:${site.listeningPort}$path"
        config.setDefaultsAsync(mapOf("sf_ios_mobile_key" to "key", "update_data" to """{"versionCode":100000,"url":"$url"}"""))
        Start.main()
        val update = Phone.openStarted() as UpdateActivity
        update.findViewById<TextView>(R.id.btn_update).performClick()
        return update
    }

    @Test
    fun theNewVersionDownloadsWithItsProgressAndIsHandedToTheInstaller() {
        val update = update("/app.apk")
        val installer = shadowOf(RuntimeEnvironment.getApplication())
        assertTrue(Phone.waitUntil { installer.peekNextStartedActivity()?.action == Intent.ACTION_VIEW })
        assertEquals("application/vnd.android.package-archive", installer.nextStartedActivity.type)
        val progress = update.findViewById<TextView>(R.id.tv_progress).text.toString()
        assertTrue(progress, (1..99).any { update.getString(R.string.update_progress, it) == progress })
    }

    @Test
    fun aFailedDownloadShowsItsError() {
        val update = update("/gone.apk")
        assertTrue(Phone.waitUntil { ShadowToast.getTextOfLatestToast() == update.getString(R.string.update_download_error) })
    }
}
