/*
 * Test harness that puts a NanoHTTPD server on a free local port in front of the files map. It
 * reads Database and DownloadsManager from the already started Koin graph. Tests fill files, build
 * addresses with url and start downloads. They then call await, which idles the main looper until
 * a condition on rows holds. close must run after each test.
 */
package com.example.savefromNew.common.service.downloads

import android.os.Looper
import com.example.savefromNew.common.db.Database
import com.example.savefromNew.common.db.downloads.DownloadEntity
import fi.iki.elonen.NanoHTTPD
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream
import java.io.InputStream

/**
 * The downloads side as the App's Koin graph joins it, with a local HTTP server that serves byte arrays, slowly when asked, and honours Range requests.
 */
class DownloadsTestRig(private val slowPaths: Set<String> = emptySet()) {
    val files = mutableMapOf<String, ByteArray>()
    /**
     * Port 0 lets the system pick a free port, which url reads back through listeningPort.
     */
    val server = object : NanoHTTPD("127.0.0.1", 0) {
        override fun serve(session: IHTTPSession): Response {
            // A path missing from files gets a 404 with an empty body.
            val body = files[session.uri] ?: return newFixedLengthResponse(Response.Status.NOT_FOUND, "text/plain", "")
            // Only the start of a "bytes=N-" header is used; for example, "bytes=1500-" serves
            // from index 1500 to the end, and any end bound is ignored.
            val from = session.headers["range"]?.removePrefix("bytes=")?.substringBefore("-")?.toInt() ?: 0
            val part = body.copyOfRange(from, body.size)
            val input: InputStream = if (session.uri in slowPaths) SlowStream(part) else ByteArrayInputStream(part)
            // Answers 206 when starting past byte 0 and 200 otherwise. The length is always the
            // remaining byte count.
            val status = if (from > 0) Response.Status.PARTIAL_CONTENT else Response.Status.OK
            return newFixedLengthResponse(status, "application/octet-stream", input, part.size.toLong())
        }
    }.apply { start() }
    /**
     * These lookups run at construction, so Koin must already be started when the rig is built.
     */
    val database = GlobalContext.get().get<Database>()
    val manager = GlobalContext.get().get<DownloadsManager>()

    fun url(path: String) = "http://127.0.0.1:${server.listeningPort}$path"

    fun rows(): List<DownloadEntity> = runBlocking { database.downloadDao().observeAll().first()!! }

    /** Runs the main looper (where the downloader calls back) until [done] or 30 s. */
    fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!runCatching(done).getOrDefault(false)) { // rows not there yet count as not done
            // On timeout, the failure message includes the current rows.
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what: ${rows()}")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    fun close() {
        server.stop()
        // Cancels the job of the manager's scope so its coroutines stop before the database closes
        // under them.
        manager.scope.coroutineContext[kotlinx.coroutines.Job]?.cancel()
        database.close()
    }

    /**
     * Each read sleeps 20 ms and returns at most 1024 bytes. The 200 000-byte file therefore takes
     * about 196 reads, close to 4 s.
     */
    private class SlowStream(bytes: ByteArray) : ByteArrayInputStream(bytes) {
        override fun read(b: ByteArray, off: Int, len: Int): Int {
            Thread.sleep(20)
            return super.read(b, off, minOf(len, 1024))
        }
    }
}
