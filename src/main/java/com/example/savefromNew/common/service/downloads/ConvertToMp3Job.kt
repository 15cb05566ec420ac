/*
 * Converts a finished audio download into an MP3 in the directory given by getDirectoryPath(true)
 * by running an FFmpeg command. The session is kept on the gateway so that AddDownloadJob can
 * cancel it while it runs. The callback then records the size of the output and reports SUCCESS or
 * ERROR.
 */
package com.example.savefromNew.common.service.downloads

import com.example.savefromNew.common.service.FfmpegCommands
import java.io.File

class ConvertToMp3Job(private val gateway: DownloadGateway, private val inputFile: File) {

    fun invoke() {
        val mp3File = File(gateway.utilsApi.getDirectoryPath(true), "${inputFile.nameWithoutExtension}.mp3")
        val command = "-i ${quotePath(inputFile.path)} -acodec libmp3lame ${quotePath(mp3File.path)}"

        gateway.ffmpegSession = FfmpegCommands.runCommand(command, ConvertToMp3Callback(gateway, mp3File))
        inputFile.deleteRecursively()
    }

    /**
     * Wraps the path in single quotes and turns each inner quote into '"'"', so a'b becomes
     * 'a'"'"'b' and stays one argument.
     */
    private fun quotePath(path: String): String = "'" + path.replace("'", "'\"'\"'") + "'"

    class ConvertToMp3Callback(private val gateway: DownloadGateway, private val file: File) : FfmpegCommands.ExecutionCallback {
        override fun onSuccess() {
            // Both sizes are set to the output length, so progress reads as complete.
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
