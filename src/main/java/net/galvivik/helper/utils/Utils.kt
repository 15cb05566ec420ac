/*
 * Works out paths under the external storage root, turns content changes at a URI into a flow of
 * signals, and asks the media scanner to index files.
 */
package net.galvivik.helper.utils

import android.content.Context
import android.database.ContentObserver
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import net.galvivik.helper.utils_api.UtilsApi

class Utils(
    private val context: Context
) : UtilsApi {

    /**
     * The path is read once, when the object is constructed, and every method reuses it.
     */
    @Suppress("DEPRECATION")
    private val externalStoragePath =
        "${Environment.getExternalStorageDirectory()}"

    // External storage root, optionally with the app's download folder appended
    override fun getDeviceInfo(withDownPath: Boolean): String {
        return if (withDownPath) "${externalStoragePath}/DownloadHelper"
        else externalStoragePath
    }

    /**
     * The flow stays open until the collector cancels, then awaitClose unregisters the observer.
     * With notifyForDescendants set to true, changes to child URIs also emit.
     */
    override fun subscribeUri(uri: Uri): Flow<Unit> = callbackFlow {
        // The main-looper Handler runs onChange on the main thread.
        val observer = object : ContentObserver(Handler(Looper.getMainLooper())) {
            override fun onChange(selfChange: Boolean, uri: Uri?) {
                // trySend never suspends the main thread. If the channel buffer is full, the
                // signal is dropped.
                trySend(Unit)
            }
        }

        context.contentResolver.registerContentObserver(uri, true, observer)

        awaitClose {
            context.contentResolver.unregisterContentObserver(observer)
        }
    }

    override fun getUri(): String {
        return externalStoragePath
    }

    /**
     * Both paths are scanned, so the new file gets indexed and the entry for the old path is
     * refreshed. Passing null MIME types and a null callback leaves completion unreported.
     */
    override fun setValue(newPath: String, oldPath: String, packageName: String) {
        MediaScannerConnection.scanFile(
            context,
            arrayOf(newPath, oldPath),
            null,
            null
        )
    }

}
