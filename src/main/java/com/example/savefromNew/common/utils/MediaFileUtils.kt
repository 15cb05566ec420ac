/*
 * Media file helpers. They sort extensions into video, audio and image lists, map a file to its
 * MediaStore collection to delete or re-point its row, read playback duration, and take names
 * apart from paths. Matching is by extension only and ignores case, and an extension in no list
 * gets no MediaStore change. The MediaFileUtils object repeats the top-level functions as members.
 */
package com.example.savefromNew.common.utils

import android.content.ContentValues
import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
import android.provider.MediaStore.Files
import android.provider.MediaStore.Images
import android.provider.MediaStore.Video
import androidx.core.content.FileProvider
import java.io.File

/**
 * Lowercase and without the dot; the is*Extension checks lowercase their input before looking
 * here.
 */
private val videoExtensions = listOf("mp4", "3gp", "webm", "mkv")

private val audioExtensions = listOf("mp3", "m4a", "wav", "flac", "amr", "mid", "ogg")

private val imageExtensions = listOf("jpg", "jpeg", "png", "gif", "webp")

// get a uri for any file
fun getUriForFile(file: File, context: Context): Uri = FileProvider.getUriForFile(context, "com.example.savefromNew.provider", file)

// delete the file from media storage
fun deleteMediaFile(file: File, context: Context) {
    val uri: Uri
    val selection: String
    val selectionArgs: Array<String>
    // From API 29 the row is looked up in the typed collection that matches the extension, e.g.
    // "clip.MP4" gives "MP4", which lowercases to a video match; an unmatched extension leaves
    // Uri.EMPTY. Below 29 the generic files collection holds every type.
    if (Build.VERSION.SDK_INT >= 29) {
        if (file.extension.isAudioExtension()) {
            uri = EXTERNAL_CONTENT_URI
            selection = "_data=?"
        } else if (file.extension.isVideoExtension()) {
            uri = Video.Media.EXTERNAL_CONTENT_URI
            selection = "_data=?"
        } else if (file.extension.isImageExtension()) {
            uri = Images.Media.EXTERNAL_CONTENT_URI
            selection = "_data=?"
        } else {
            uri = Uri.EMPTY
            selection = ""
        }
        selectionArgs = arrayOf(file.absolutePath)
    } else {
        uri = Files.getContentUri("external")
        selection = "_data=?"
        selectionArgs = arrayOf(file.absolutePath)
    }
    // Uri.EMPTY marks that no collection matched, so nothing is deleted.
    if (uri != Uri.EMPTY) {
        context.contentResolver.delete(uri, selection, selectionArgs)
    }
}

/**
 * Missing duration metadata becomes "", whose toLong throws and is caught just like a failed
 * setDataSource, so any unreadable file gives 0.
 */
fun getDurationMs(file: File): Long {
    return try {
        val mmr = MediaMetadataRetriever()
        try {
            mmr.setDataSource(file.path)
            (mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION) ?: "").toLong()
        } finally {
            // runCatching keeps a failing release from replacing an already parsed duration with
            // the 0 fallback.
            runCatching { mmr.release() }
        }
    } catch (e: Exception) {
        0L
    }
}

// update the MediaStore Uri of the old path to the path of the new file
fun updateMediaPath(file: File, context: Context, oldPath: String) {
    // Rewrites the DATA column of rows whose DATA equals oldPath, in the collection chosen by the
    // new file's extension, with no API level branch.
    val contentValues = ContentValues()
    contentValues.put(MediaStore.MediaColumns.DATA, file.path)
    val uri = when {
        file.extension.isVideoExtension() -> Video.Media.EXTERNAL_CONTENT_URI
        file.extension.isAudioExtension() -> EXTERNAL_CONTENT_URI
        file.extension.isImageExtension() -> Images.Media.EXTERNAL_CONTENT_URI
        else -> Uri.EMPTY
    }
    if (uri != Uri.EMPTY) {
        context.contentResolver.update(uri, contentValues, "_data=?", arrayOf(oldPath))
    }
}

/**
 * split always returns at least one piece, so the last piece is the result: "a/b.tar.gz" gives
 * "gz", a name without a dot comes back whole, and a dot only in a directory, as in "dir.v2/file",
 * gives "v2/file".
 */
fun String.getExtension(): String {
    return split(".").lastOrNull() ?: ""
}

// file name from a path, without its directory and extension
fun String.toFileNameWithoutExtension(): String {
    // E.g. "/music/song.mp3" gives "song"; a name without a dot is returned whole.
    return substringAfterLast("/").substringBeforeLast(".")
}

// Extension Helpers
fun String.isAudioExtension() = audioExtensions.contains(lowercase())

/**
 * Compares the whole string, ignoring case, against "folder" rather than against a list.
 */
fun String.isFolder() = lowercase() == "folder"

fun String.isImageExtension() = imageExtensions.contains(lowercase())

/**
 * True when the extension is in any of the three media lists; pdf is not among them.
 */
fun String.isMediaExtension() = isAudioExtension() || isVideoExtension() || isImageExtension()

fun String.isPdfExtension() = lowercase() == "pdf"

fun String.isVideoExtension() = videoExtensions.contains(lowercase())

fun String.isVideoOrImageExtension() = isVideoExtension() || isImageExtension()

/** The helpers above in the call form most callers use (MediaFileUtils.isVideoExtension(ext)). */
object MediaFileUtils {
    // Fully qualified names reach the top-level declarations, which the object's same-named
    // members would otherwise shadow, so the members would call themselves.
    val videoExtensions get() = com.example.savefromNew.common.utils.videoExtensions
    val audioExtensions get() = com.example.savefromNew.common.utils.audioExtensions
    val imageExtensions get() = com.example.savefromNew.common.utils.imageExtensions
    fun getUriForFile(file: File, context: Context) = com.example.savefromNew.common.utils.getUriForFile(file, context)
    fun deleteMediaFile(file: File, context: Context) = com.example.savefromNew.common.utils.deleteMediaFile(file, context)
    fun getDurationMs(file: File) = com.example.savefromNew.common.utils.getDurationMs(file)
    fun getExtension(path: String) = path.getExtension()
    fun toFileNameWithoutExtension(fullPath: String) = fullPath.toFileNameWithoutExtension()
    fun isAudioExtension(extension: String) = extension.isAudioExtension()
    fun isFolder(extension: String) = extension.isFolder()
    fun isImageExtension(extension: String) = extension.isImageExtension()
    fun isMediaExtension(extension: String) = extension.isMediaExtension()
    fun isPdfExtension(extension: String) = extension.isPdfExtension()
    fun isVideoExtension(extension: String) = extension.isVideoExtension()
    fun isVideoOrImageExtension(extension: String) = extension.isVideoOrImageExtension()
}
