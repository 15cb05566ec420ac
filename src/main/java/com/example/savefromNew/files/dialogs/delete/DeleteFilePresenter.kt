/*
 * Presenter of the delete dialog: it reads the paths and request key from its arguments, shows a
 * title built from them, and deletes a path tree when the click listener asks. Deletion goes
 * depth-first. For each media file it removes the media entry through MediaFileUtils and records
 * the path with utilsApi before the file-level delete, and it falls back to other deletes when
 * that one fails.
 */
package com.example.savefromNew.files.dialogs.delete

import android.content.Context
import android.os.Bundle
import com.example.savefromNew.R
import com.example.savefromNew.common.analytics.AnalyticsManager
import com.example.savefromNew.common.utils.MediaFileUtils
import com.example.savefromNew.files.common.FileItemsStore
import moxy.MvpPresenter
import net.galvivik.helper.utils_api.UtilsApi
import java.io.File
import java.io.IOException

class DeleteFilePresenter(
    private val context: Context,
    arguments: Bundle,
    val analyticsManager: AnalyticsManager,
    val filesRepository: FileItemsStore,
    private val utilsApi: UtilsApi
) : MvpPresenter<DeleteFileView>() {

    val filePaths: ArrayList<String>
    val requestKey: String

    fun deleteRecursively(path: String) {
        val file = File(path)
        // Children are handled first so that media files inside a folder also get their media
        // cleanup, not just the plain delete.
        if (file.isDirectory) {
               val content = file.listFiles()
                // listFiles gives null on an I/O error, and then no children are visited.
                if (content != null) {
                    for (item in content) {
                        deleteRecursively(item.path)
                    }
                }
            }
       if (MediaFileUtils.isMediaExtension(file.extension)) {
           MediaFileUtils.deleteMediaFile(file, context)
           utilsApi.setValue(file.path, "com.example.savefromNew")
       }
        // Fallbacks run only when the normal delete fails: first the canonical path, then, when
        // the file itself lives in app-private storage, deletion through the context.
        if (!file.deleteRecursively()) {
            try {
                file.canonicalFile.delete()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            if (file.exists() &&
                file.absolutePath == context.applicationContext.getFileStreamPath(file.name).absolutePath
            ) {
                context.applicationContext.deleteFile(file.name)
            }
        }
    }

    override fun onFirstViewAttach() {
        val title = when {
            // One path shows its bare file name; several show a plural count, so 3 paths use the
            // plural with 3; no paths give an empty title.
            filePaths.size == 1 -> MediaFileUtils.toFileNameWithoutExtension(filePaths.first())
            filePaths.size > 1 -> context.resources.getQuantityString(
                R.plurals.app_files,
                filePaths.size, filePaths.size
            )
            else -> ""
        }
        viewState.showTitle(title)
    }

    init {
        // Missing arguments become empty values, which the click listener reads as nothing to
        // delete or no result to send.
        requestKey = arguments.getString("argument_request_key") ?: ""
        filePaths = arguments.getStringArrayList("argument_file_path") ?: ArrayList()
    }
}
