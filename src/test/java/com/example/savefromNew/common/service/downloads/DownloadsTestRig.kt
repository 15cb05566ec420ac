package com.example.savefromNew.common.service.downloads

import android.content.Context
import android.os.Looper
import androidx.core.app.NotificationManagerCompat
import androidx.room.Room
import com.example.savefromNew.common.analytics.AnalyticsManager
import com.example.savefromNew.common.db.Database
import com.example.savefromNew.common.db.downloads.DownloadEntity
import com.example.savefromNew.common.notifications.NotificationHub
import com.google.android.exoplayer2.ExoPlayer
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.FetchConfiguration
import fi.iki.elonen.NanoHTTPD
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.galvivik.helper.utils.Utils
import net.galvivik.helper.utils_api.UtilsApi
import org.junit.Assert.fail
import org.koin.core.context.startKoin
import org.koin.dsl.module
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream
import java.io.InputStream

/**
 * The downloads side joined as the app's Koin definitions join it (in-memory database), with a
 * local HTTP server that serves byte arrays, slowly when asked, and honours Range requests.
 */
class DownloadsTestRig(val context: Context, private val slowPaths: Set<String> = emptySet()) {
    val files = mutableMapOf<String, ByteArray>()
    val server = object : NanoHTTPD("127.0.0.1", 0) {
        override fun serve(session: IHTTPSession): Response {
            val body = files[session.uri] ?: return newFixedLengthResponse(Response.Status.NOT_FOUND, "text/plain", "")
            val from = session.headers["range"]?.removePrefix("bytes=")?.substringBefore("-")?.toInt() ?: 0
            val part = body.copyOfRange(from, body.size)
            val input: InputStream = if (session.uri in slowPaths) SlowStream(part) else ByteArrayInputStream(part)
            val status = if (from > 0) Response.Status.PARTIAL_CONTENT else Response.Status.OK
            return newFixedLengthResponse(status, "application/octet-stream", input, part.size.toLong())
        }
    }.apply { start() }
    val database = Room.inMemoryDatabaseBuilder(context, Database::class.java).build()
    val utils: UtilsApi = Utils(context)
    val fetch = Fetch.getInstance(FetchConfiguration.Builder(context).setDownloadConcurrentLimit(1).setProgressReportingInterval(50).build())
    val manager = DownloadsManager(database, DownloadGateway(fetch, utils), AnalyticsManager(context))
    val hub = NotificationHub(context, NotificationManagerCompat.from(context), ExoPlayer.Builder(context).build())

    init {
        startKoin { modules(module { single { manager }; single { hub }; single { utils } }) }
    }

    fun url(path: String) = "http://127.0.0.1:${server.listeningPort}$path"

    fun rows(): List<DownloadEntity> = runBlocking { database.downloadDao().observeAll().first()!! }

    /** Runs the main looper (where the downloader calls back) until [done] or 30 s. */
    fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!runCatching(done).getOrDefault(false)) { // rows not there yet count as not done
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what: ${rows()}")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    fun close() {
        server.stop()
        manager.scope.coroutineContext[kotlinx.coroutines.Job]?.cancel()
        database.close()
    }

    private class SlowStream(bytes: ByteArray) : ByteArrayInputStream(bytes) {
        override fun read(b: ByteArray, off: Int, len: Int): Int {
            Thread.sleep(20)
            return super.read(b, off, minOf(len, 1024))
        }
    }
}
