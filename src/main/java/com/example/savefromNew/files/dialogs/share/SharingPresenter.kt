/*
 * Holds the share dialog's state, read once from the arguments Bundle: the path list, the request
 * key, and content URIs for paths that are not directories. On the first view attach it sets up
 * the list, sends one row per path with name, extension and size, and sends a pluralized file
 * count.
 */
package com.example.savefromNew.files.dialogs.share

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.example.savefromNew.R
import com.example.savefromNew.common.analytics.AnalyticsManager
import com.example.savefromNew.common.utils.MediaFileUtils
import com.example.savefromNew.files.dialogs.share.adapter.SharingFileViewObject
import moxy.MvpPresenter
import java.io.File

class SharingPresenter(
    private val context: Context,
    val analyticsManager: AnalyticsManager,
    arguments: Bundle,
) : MvpPresenter<ShareView>() {

    val paths: List<String> = arguments.getStringArrayList(ARGUMENT_PATHS)
        .orEmpty()
    val requestKey = arguments.getString(ARGUMENT_REQUEST_KEY, "")

    /**
     * Directories are dropped, so uris can be shorter than paths or empty, and the click listener
     * then skips sharing.
     */
    val uris: List<Uri> = paths
        .asSequence()
        .map(::File)
        .filterNot { it.isDirectory }
        .map { MediaFileUtils.getUriForFile(it, context) }
        .toList()

    override fun onFirstViewAttach() {
        viewState.initList()
        val recycleItems = paths
            .map {
                SharingFileViewObject(
                    MediaFileUtils.toFileNameWithoutExtension(fullPath = it),
                    it,
                    extension = MediaFileUtils.getExtension(it),
                    size = File(it).length()
                )
            }
        viewState.showItems(recycleItems)
        // The count uses every path, directories included, not just the shared URIs.
        viewState.setFilesAmount(
            context.resources.getQuantityString(
                R.plurals.app_files,
                paths.size,
                paths.size
            )
        )
    }

}
