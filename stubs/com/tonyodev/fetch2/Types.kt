// Stand-in for Fetch2's request, download and listener types, used by the OkHttp replacement in Fetch.kt.
package com.tonyodev.fetch2

import com.tonyodev.fetch2core.DownloadBlock

enum class Priority { LOW, NORMAL, HIGH }

enum class NetworkType { GLOBAL_OFF, ALL, WIFI_ONLY, UNMETERED }

enum class EnqueueAction { REPLACE_EXISTING, INCREMENT_FILE_NAME, DO_NOT_ENQUEUE_IF_EXISTING, UPDATE_ACCORDINGLY }

enum class Status { NONE, QUEUED, DOWNLOADING, PAUSED, COMPLETED, CANCELLED, FAILED, REMOVED, DELETED }

enum class Error { NONE, UNKNOWN, REQUEST_NOT_SUCCESSFUL, REQUEST_ALREADY_EXIST }

/** A file to fetch from [url] into [file]; requests for the same pair share one [id]. */
class Request(val url: String, val file: String) {
    val id: Int = (url.hashCode() * 31) + file.hashCode()
    /**
     * This Fetch reads neither priority nor networkType. Downloads start on any network in enqueue
     * order, whereas Fetch2 orders by priority and waits for an allowed network.
     */
    var priority = Priority.NORMAL
    var networkType = NetworkType.ALL
    var enqueueAction = EnqueueAction.UPDATE_ACCORDINGLY
}

class Download internal constructor(val id: Int, val url: String, val file: String) {
    @Volatile var status = Status.NONE
    @Volatile var downloaded = 0L
    /** -1 while the size is unknown. */
    @Volatile var total = -1L
    @Volatile var error = Error.NONE
}

interface FetchListener {
    fun onStarted(download: Download, downloadBlocks: List<DownloadBlock>, totalBlocks: Int)
    fun onProgress(download: Download, etaInMilliSeconds: Long, downloadedBytesPerSecond: Long)
    fun onPaused(download: Download)
    fun onCompleted(download: Download)
    fun onError(download: Download, error: Error, throwable: Throwable?)
}

abstract class AbstractFetchListener : FetchListener {
    override fun onStarted(download: Download, downloadBlocks: List<DownloadBlock>, totalBlocks: Int) {}
    override fun onProgress(download: Download, etaInMilliSeconds: Long, downloadedBytesPerSecond: Long) {}
    override fun onPaused(download: Download) {}
    override fun onCompleted(download: Download) {}
    override fun onError(download: Download, error: Error, throwable: Throwable?) {}
}
