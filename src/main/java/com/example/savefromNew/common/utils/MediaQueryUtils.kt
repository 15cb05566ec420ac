/*
 * Reads MediaStore audio metadata for a file path and lists the paths queued in an ExoPlayer. Both
 * File extensions go through queryAudioMedia, which returns only music rows whose DATA equals the
 * path, and close the cursor with use. Each falls back to a default, Uri.EMPTY or the localized
 * unknown-artist text, when the cursor is null or empty or the query throws. The file-level
 * suppression allows referencing the internal Symbol type.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.example.savefromNew.common.utils

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import com.example.savefromNew.R
import com.google.android.exoplayer2.ExoPlayer
import java.io.File
import kotlinx.coroutines.internal.Symbol

private val UNINITIALIZED_VALUE = Symbol("UNINITIALIZED")
private val NULL_VALUE = Symbol("NULL")
private val DONE_VALUE = Symbol("DONE")

fun File.getAlbumArtUri(context: Context): Uri = try {
    val cursorAlbum = context.queryAudioMedia(absolutePath, arrayOf(MediaStore.Audio.Media.ALBUM_ID))
    cursorAlbum?.use {
        if (it.moveToFirst()) {
            val albumId = it.getLong(it.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID))
            ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId)
        } else Uri.EMPTY
    } ?: Uri.EMPTY
} catch (e: Exception) {
    Uri.EMPTY
}

fun File.getArtistName(context: Context): String {
    val unknownArtist = context.getString(R.string.player_unknown_artist)
    return try {
        val cursorAudio = context.queryAudioMedia(absolutePath, arrayOf(MediaStore.Audio.Media.ARTIST))
        val artist = cursorAudio?.use {
            return@use if (it.moveToFirst()) it.getString(it.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST))
            else null
        }
        // The MediaStore placeholder "<unknown>" is shown as the same localized text as a missing
        // row.
        if (artist == null || artist == "<unknown>") {
            return unknownArtist
        }
        artist
    } catch (e: Exception) {
        unknownArtist
    }
}

fun Context.queryAudioMedia(
    filePath: String,
    projection: Array<String>
): Cursor? {
    val collection = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
    val selection = "${MediaStore.Audio.Media.IS_MUSIC}=1 AND ${MediaStore.MediaColumns.DATA}" +
            " = ?"
    // The path is bound as a selection argument, not spliced into the SQL; the caller owns the
    // returned cursor and must close it.
    return contentResolver.query(collection, projection, selection, arrayOf(filePath), null)
}

// path of every queued item, empty where an item has none
fun ExoPlayer.getMediaItemPaths(): List<String> {
    val paths = ArrayList<String>()
    // Keeps one entry per index, so the positions in the list match the indices passed to
    // getMediaItemAt.
    for (index in 0 until mediaItemCount) {
        paths.add(getMediaItemAt(index).localConfiguration?.uri?.path ?: "")
    }
    return paths
}
