/*
 * Backs the per-file menu. It reads the row's path, extension, position and tab from the
 * arguments, decides which options to show, and turns each option into a view command whose
 * request key is built from the tab name. Share and delete pass the path as a one-item list, while
 * select, rename and convert pass the row position. showInfo reads the file's date, size, duration
 * and picture dimensions synchronously on the calling thread.
 */
package com.example.savefromNew.files.dialogs.menu

import android.content.Context
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.text.format.DateUtils
import android.text.format.Formatter
import com.example.savefromNew.common.analytics.AnalyticsManager
import com.example.savefromNew.common.utils.MediaFileUtils
import com.example.savefromNew.files.common.FileUtils
import moxy.MvpPresenter
import java.io.File

/**
 * The file menu of one row. savedInstanceState holds the dialog's arguments; tabIndex is the files
 * tab the row belongs to (0 all files, 1 video, 2 audio, 3 images, 4 documents, 5 downloads).
 */
class FilesMenuPresenter(
    private val context: Context,
    analyticsManager: AnalyticsManager,
    savedInstanceState: Bundle
) : MvpPresenter<FilesMenuView>() {

    /**
     * Missing keys give "" for the strings and 0 for the ints, so a missing tab index counts as
     * all files.
     */
    val path = savedInstanceState.getString("argument_path").orEmpty()
    val extension = savedInstanceState.getString("argument_extension").orEmpty()
    val position = savedInstanceState.getInt("argument_position")
    val tabIndex = savedInstanceState.getInt("argument_tab_index")

    /**
     * Any index outside 1..5, including 0, maps to all_files.
     */
    private val tabName = when (tabIndex) {
        1 -> "video"
        2 -> "audio"
        3 -> "images"
        4 -> "documents"
        5 -> "downloads"
        else -> "all_files"
    }

    override fun onFirstViewAttach() {
        // Folders are not shared, and only a video in the video tab can be converted.
        if (MediaFileUtils.isFolder(extension)) viewState.hideShareOption()
        // Both conditions must hold, so a video row in the downloads tab gets no convert option.
        viewState.setConvertVisible(tabIndex == 1 && MediaFileUtils.isVideoExtension(extension))
    }

    fun share() {
        viewState.showShareDialog(listOf(path), "request_key_share")
    }

    fun select() {
        // The media tabs name their keys by media type first.
        val requestKey = if (tabIndex in 1..3) "request_key_${tabName}_enable_select_mode"
        else "request_key_enable_select_mode_$tabName"
        // For example, tab 2 gives request_key_audio_enable_select_mode, while tab 4 gives
        // request_key_enable_select_mode_documents.
        viewState.returnPositionResult(position, requestKey)
    }

    fun rename() {
        // The rename dialog edits the name without its extension.
        viewState.showRenameDialog(File(path).nameWithoutExtension, path, position, "request_key_file_renamed_$tabName")
    }

    fun delete() {
        // For example, tab 1 gives request_key_file_deleted_video.
        viewState.showDeleteDialog(listOf(path), "request_key_file_deleted_$tabName")
    }

    fun convert() {
        // This key has no tab suffix because convert is offered only in the video tab.
        viewState.returnSelectedPosition(position, "request_key_video_enable_convert_mode")
    }

    fun showInfo() {
        val file = File(path)
        val isVideo = MediaFileUtils.isVideoExtension(extension)
        // Only video and audio get a duration; other types pass an empty string.
        val duration = if (isVideo || MediaFileUtils.isAudioExtension(extension)) {
            // The duration comes in milliseconds and integer division turns it into whole seconds.
            // For example, 125400 ms becomes 125 s, which formats as 02:05.
            DateUtils.formatElapsedTime(MediaFileUtils.getDurationMs(file) / 1000)
        } else ""
        // File.length returns 0 for a missing file, so the size then reads as zero bytes rather
        // than failing.
        viewState.showFileInfoDialog(
            extension,
            path,
            FileUtils.formatDate(file.lastModified()),
            Formatter.formatFileSize(context, file.length()),
            duration,
            if (isVideo) videoSize(file) else if (MediaFileUtils.isImageExtension(extension)) imageSize(file) else "",
            FileUtils.getFileTypeIcon(extension)
        )
    }

    private fun videoSize(file: File): String {
        val retriever = MediaMetadataRetriever()
        return try {
            // setDataSource throws IllegalArgumentException, a RuntimeException, for files it
            // cannot open; the catch below turns that into an empty size.
            retriever.setDataSource(file.path)
            val width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
            val height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
            // Either key can be absent, and then the result is "". For example, 1920 and 1080 give
            // "1920x1080".
            if (width != null && height != null) "${width}x$height" else ""
        } catch (e: RuntimeException) {
            ""
        } finally {
            // The retriever is released in finally, so it is freed on success and on failure
            // alike.
            retriever.release()
        }
    }

    private fun imageSize(file: File): String {
        // With inJustDecodeBounds, only the dimensions are read into options and no pixels are
        // allocated.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.path, options)
        // BitmapFactory sets outWidth to -1 when it cannot decode the file, so an unreadable image
        // yields "".
        return if (options.outWidth > 0) "${options.outWidth}x${options.outHeight}" else ""
    }
}
