/*
 * Works out a PDF file path from the launching intent and tells the view to load it and to show
 * the file name without its extension as the title. Send and view intents give a URI whose path is
 * used; any other action reads a "file_path" extra and also reveals the share item. The path as
 * received, before any rewriting, is kept for later share requests.
 */
package com.example.savefromNew.pdf

import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import com.example.savefromNew.common.utils.toFileNameWithoutExtension
import moxy.MvpPresenter

class PdfViewerPresenter(private val intent: Intent) : MvpPresenter<PdfViewerView>() {

    private var lastPath: String = ""

    override fun onFirstViewAttach() {
        // Each branch returns early when its URI or extra is absent, so nothing is loaded and no
        // title is set.
        val path = when (intent.action) {
            Intent.ACTION_SEND -> {
                val content =
                    intent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) as? Uri ?: return

                content.path
            }

            Intent.ACTION_VIEW -> {
                val content = intent.data ?: return
                content.path
            }

            else -> {
                viewState.showShareMenuItem()
                intent.getStringExtra("file_path") ?: return
            }
        }

        // A URI's path can be null, in which case the view gets nothing.
        if (path != null) {
            // Example: "/document/raw:/storage/emulated/0/Download/a.pdf" keeps only the text
            // after the last colon, "/storage/emulated/0/Download/a.pdf";
            // "/external_files/Download/a.pdf" becomes "/storage/emulated/0/Download/a.pdf".
            val pathSwitch: String =
                if (path.startsWith("/document/raw:")) {
                    path.split(":").last()
                } else if (path.startsWith("/external_files")) {
                    path.replace("/external_files", "/storage/emulated/0")
                } else path

            viewState.loadPdf(pathSwitch)
            viewState.showTitle(pathSwitch.toFileNameWithoutExtension())
            // Stores the path before rewriting, not the one passed to loadPdf.
            lastPath = path
        }
    }

    fun sharePdf() {
        viewState.sharePdf(lastPath)
    }
}
