/*
 * Starts a new download and reports to the collector the path the finished file will have. It
 * first clears what the shared gateway still holds from the previous download: the status job, a
 * running FFmpeg session and the coroutine scope. It then resets the status record and sends
 * PREPARING. A merge request fetches video and audio into two files that DownloadListener later
 * combines. A convert request fetches into an .m4a file that ConvertToMp3Job turns into .mp3, and
 * anything else fetches straight into its target file.
 */
package com.example.savefromNew.common.service.downloads

import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.SessionState
import com.example.savefromNew.browser.quality.QualityPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.FlowCollector
import java.io.File

class AddDownloadJob(private val gateway: DownloadGateway, private val request: DownloadGateway.DownloadData) {

    suspend operator fun invoke(collector: FlowCollector<String>) {
        // Waits until the old status job has fully stopped, so it cannot run on past the reset of
        // the status record below.
        gateway.statusJob?.cancelAndJoin()
        // cancel the FFmpeg session left from the previous download while it is running
        gateway.ffmpegSession?.takeIf { it.state == SessionState.RUNNING }?.let {
            FFmpegKit.cancel(it.sessionId)
        }
        // A cancelled scope cannot start new coroutines, so a fresh IO scope replaces it for the
        // listener's progress and post-processing jobs.
        gateway.scope.cancel()
        gateway.scope = CoroutineScope(Dispatchers.IO)
        gateway.downloadData = DownloadsManager.DownloadStatus(request.downloadId)

        gateway.sendStatus(DownloadsManager.Status.PREPARING)

        if (request.quality == QualityPresenter.ActionAfter.MERGE) {
            val videoFile = gateway.createDownloadFile(request.pageTitle, "video")
            val audioFile = gateway.createDownloadFile(request.pageTitle, "audio")
            val mergeFile = gateway.createDownloadFile(request.pageTitle, "mp4")

            collector.emit(mergeFile.path)

            // The listener is replaced before either request is queued, so the events of both
            // fetches reach a listener that holds these three files.
            gateway.replaceFetchListener(mergeFile, request.quality, Pair(videoFile, audioFile))
            gateway.enqueueRequest(request.links.first, videoFile, false)
            gateway.enqueueRequest(request.links.second, audioFile, true)
            gateway.downloadEventListener?.invoke(DownloadsManager.DownloadEvent.Message(mergeFile.name))
        } else {
            var currentFile = gateway.createDownloadFile(request.pageTitle, request.types)

            if (request.quality == QualityPresenter.ActionAfter.CONVERT) {
                // For example, a target named clip.mp4 becomes clip.m4a in the directory given by
                // getDirectoryPath(true).
                val convertedFile = File(
                    gateway.utilsApi.getDirectoryPath(true),
                    currentFile.nameWithoutExtension + ".m4a"
                )
                currentFile = convertedFile

                // The emitted path is the .mp3 that ConvertToMp3Job will write next to it, for
                // example .../clip.mp3.
                collector.emit(convertedFile.path.removeSuffix(".m4a") + ".mp3")
            } else {
                collector.emit(currentFile.path)
            }

            gateway.replaceFetchListener(currentFile, request.quality, null)
            gateway.enqueueRequest(request.links.first, currentFile, false)
            gateway.downloadEventListener?.invoke(DownloadsManager.DownloadEvent.Message(currentFile.name))
        }
    }
}
