/*
 * Merges the downloaded video and audio files into one MP4 with FFmpeg, copying the streams
 * without re-encoding, and then deletes both inputs. The callback either records the output size,
 * adds the file to the media scan and sends SUCCESS, or it sends ERROR.
 */
package com.example.savefromNew.common.service.downloads

import com.example.savefromNew.common.service.FfmpegCommands
import java.io.File

class MergeJob(private val mergeInputs: Pair<File, File>, private val outputFile: File, private val gateway: DownloadGateway) {

    fun invoke() {
        // -y overwrites an existing output, -c copy keeps both streams unchanged, and -f mp4 sets
        // the container whatever the output name is.
        val command = "-y -i ${quotePath(mergeInputs.first.path)} -i ${quotePath(mergeInputs.second.path)} -c copy -f mp4 ${quotePath(outputFile.path)}"
        FfmpegCommands.runCommand(command, MergeCallback(gateway, File(outputFile.path)))

        mergeInputs.first.deleteRecursively()
        mergeInputs.second.deleteRecursively()
    }

    /**
     * Uses the same quoting as ConvertToMp3Job, so a'b becomes 'a'"'"'b'.
     */
    private fun quotePath(path: String): String = "'" + path.replace("'", "'\"'\"'") + "'"

    class MergeCallback(private val gateway: DownloadGateway, private val file: File) : FfmpegCommands.ExecutionCallback {
        override fun onSuccess() {
            gateway.downloadData.downloadedSize = file.length()
            gateway.downloadData.totalSize = file.length()
            gateway.sendDownloadEvent(DownloadsManager.DownloadEvent.Label(file.path))
            gateway.scanMediaFile(file)
            gateway.sendStatus(DownloadsManager.Status.SUCCESS)
        }

        override fun onFailure() {
            gateway.sendStatus(DownloadsManager.Status.ERROR)
        }
    }
}
