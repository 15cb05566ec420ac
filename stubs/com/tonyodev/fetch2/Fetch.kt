// Small working replacement for the Fetch2 download manager: downloads over OkHttp into the request's
// file (continuing a partial file with a Range request), with pause, cancel, remove and delete, and
// calls its listeners and callbacks on the main thread like the library.
package com.tonyodev.fetch2

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.tonyodev.fetch2core.Func
import com.tonyodev.fetch2core.Func2
import com.tonyodev.fetch2okhttp.OkHttpDownloader
import okhttp3.Call
import okhttp3.OkHttpClient
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Executors

class FetchConfiguration private constructor(
    val client: OkHttpClient,
    val concurrentLimit: Int,
    val progressReportingInterval: Long,
) {
    class Builder(context: Context) {
        private var client: OkHttpClient? = null
        private var concurrentLimit = 1
        private var progressReportingInterval = 2000L

        /**
         * Ignored here. Fetch2 uses the namespace to keep separate download databases, but this
         * replacement keeps its downloads only in memory, in each Fetch object.
         */
        fun setNamespace(namespace: String) = this
        fun setDownloadConcurrentLimit(limit: Int) = apply { concurrentLimit = limit.coerceAtLeast(1) }
        fun setProgressReportingInterval(interval: Long) = apply { progressReportingInterval = interval }
        /**
         * Ignored. Nothing is persisted, so unlike Fetch2's auto start, no earlier downloads exist
         * to resume when an instance is made.
         */
        fun enableAutoStart(enabled: Boolean) = this
        /**
         * Ignored. A failed download stays FAILED and is never retried, unlike Fetch2 with a retry
         * count above zero.
         */
        fun setAutoRetryMaxAttempts(attempts: Int) = this
        fun enableLogging(enabled: Boolean) = this
        fun setHttpDownloader(downloader: OkHttpDownloader) = apply { client = downloader.client }
        fun build() = FetchConfiguration(client ?: OkHttpClient(), concurrentLimit, progressReportingInterval)
    }
}

class Fetch private constructor(private val configuration: FetchConfiguration) {

    private val executor = Executors.newFixedThreadPool(configuration.concurrentLimit)
    private val mainHandler = Handler(Looper.getMainLooper())
    private val listeners = CopyOnWriteArraySet<FetchListener>()
    private val downloads = ConcurrentHashMap<Int, Download>()
    private val calls = ConcurrentHashMap<Int, Call>()

    fun addListener(listener: FetchListener): Fetch = apply { listeners.add(listener) }

    fun removeListener(listener: FetchListener): Fetch = apply { listeners.remove(listener) }

    fun getListenerSet(): Set<FetchListener> = listeners.toSet()

    fun enqueue(request: Request, func: Func<Request>? = null, func2: Func<Error>? = null): Fetch {
        val known = downloads[request.id]
        if (known != null && known.status in ACTIVE) {
            if (request.enqueueAction != EnqueueAction.REPLACE_EXISTING) {
                mainHandler.post { func2?.call(Error.REQUEST_ALREADY_EXIST) }
                return this
            }
            stop(known, Status.CANCELLED)
        }
        if (known == null || request.enqueueAction == EnqueueAction.REPLACE_EXISTING) File(request.file).delete()
        val download = Download(request.id, request.url, request.file).apply { status = Status.QUEUED }
        downloads[request.id] = download
        mainHandler.post { func?.call(request) }
        executor.execute { run(download) }
        return this
    }

    fun getDownload(id: Int, func2: Func2<Download>): Fetch = apply {
        val download = downloads[id]
        mainHandler.post { func2.call(download) }
    }

    fun pause(id: Int): Fetch = apply {
        downloads[id]?.takeIf { it.status in ACTIVE }?.let { download ->
            stop(download, Status.PAUSED)
            notify { it.onPaused(download) }
        }
    }

    /**
     * Unlike Fetch2, no listener hears of a cancel, because FetchListener here has no cancelled
     * callback; only the status becomes CANCELLED.
     */
    fun cancel(id: Int): Fetch = apply { downloads[id]?.takeIf { it.status in ACTIVE }?.let { stop(it, Status.CANCELLED) } }

    fun cancelAll(): Fetch = apply { downloads.keys.forEach { cancel(it) } }

    /** Forgets the download; its file stays. */
    fun remove(id: Int): Fetch = apply { downloads.remove(id)?.let { stop(it, Status.REMOVED) } }

    /** Forgets the download and deletes its file. */
    fun delete(id: Int): Fetch = apply {
        // Unlike Fetch2, no listener is told of a removal or a deletion either.
        downloads.remove(id)?.let {
            stop(it, Status.DELETED)
            File(it.file).delete()
        }
    }

    private fun stop(download: Download, status: Status) {
        download.status = status
        calls.remove(download.id)?.cancel()
    }

    private fun notify(event: (FetchListener) -> Unit) {
        mainHandler.post { listeners.forEach(event) }
    }

    private fun run(download: Download) {
        if (download.status != Status.QUEUED) return
        val file = File(download.file)
        val offset = if (file.exists()) file.length() else 0L
        val builder = okhttp3.Request.Builder().url(download.url)
        if (offset > 0) builder.header("Range", "bytes=$offset-")
        val call = configuration.client.newCall(builder.build())
        calls[download.id] = call
        try {
            call.execute().use { response ->
                if (!response.isSuccessful) {
                    fail(download, Error.REQUEST_NOT_SUCCESSFUL, IOException("HTTP ${response.code}"))
                    return
                }
                val append = offset > 0 && response.code == 206
                val body = response.body!!
                download.downloaded = if (append) offset else 0L
                download.total = body.contentLength().let { if (it >= 0) download.downloaded + it else -1L }
                if (download.status != Status.QUEUED) return
                download.status = Status.DOWNLOADING
                notify { it.onStarted(download, emptyList(), 1) }
                file.parentFile?.mkdirs()
                val startTime = System.currentTimeMillis()
                val startBytes = download.downloaded
                var reportTime = startTime
                FileOutputStream(file, append).use { output ->
                    val input = body.byteStream()
                    val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                    while (true) {
                        val count = input.read(buffer)
                        if (count < 0) break
                        if (download.status != Status.DOWNLOADING) return
                        output.write(buffer, 0, count)
                        download.downloaded += count
                        val now = System.currentTimeMillis()
                        if (now - reportTime >= configuration.progressReportingInterval) {
                            reportTime = now
                            val speed = (download.downloaded - startBytes) * 1000 / (now - startTime).coerceAtLeast(1)
                            val eta = if (download.total > 0 && speed > 0) (download.total - download.downloaded) * 1000 / speed else -1L
                            notify { it.onProgress(download, eta, speed) }
                        }
                    }
                }
                if (download.status != Status.DOWNLOADING) return
                if (download.total < 0) download.total = download.downloaded
                download.status = Status.COMPLETED
                notify { it.onCompleted(download) }
            }
        } catch (e: IOException) {
            if (download.status == Status.QUEUED || download.status == Status.DOWNLOADING) fail(download, Error.UNKNOWN, e)
        } finally {
            calls.remove(download.id, call)
        }
    }

    private fun fail(download: Download, error: Error, throwable: Throwable) {
        download.status = Status.FAILED
        download.error = error
        notify { it.onError(download, error, throwable) }
    }

    companion object {
        private val ACTIVE = setOf(Status.QUEUED, Status.DOWNLOADING)

        fun getInstance(configuration: FetchConfiguration): Fetch = Fetch(configuration)
    }
}
