/*
 * Shows file details in an OK-only dialog built from dialog_file_info and filled by
 * FileInfoPresenter, which Koin builds from the dialog's arguments. The inflated view is kept in
 * content, and every setter looks up its child by id. Calls made after onDestroy clears content
 * therefore do nothing. A click on the path row goes to ClickDispatcher with code 8.
 */
package com.example.savefromNew.files.dialogs.info

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.example.savefromNew.R
import com.example.savefromNew.browser.chooser.ClickDispatcher
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import moxy.MvpAppCompatDialogFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf

/**
 * Shows name, path, size, duration, quality and format of one file; a tap on the path shows it
 * whole.
 */
class FileInfoDialog : MvpAppCompatDialogFragment(), FileInfoView {

    val presenter by moxyPresenter {
        get<FileInfoPresenter> { parametersOf(requireArguments()) }
    }

    private var content: View? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = layoutInflater.inflate(R.layout.dialog_file_info, null, false)
        content = view
        // The listener is attached before the dialog is built, so it is in place on the first
        // show.
        view.findViewById<View>(R.id.tv_info_path).setOnClickListener(ClickDispatcher(this, 8))
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.files_info_title)
            .setView(view)
            .setPositiveButton(R.string.app_ok, null)
            .create()
    }

    override fun onDestroy() {
        super.onDestroy()
        content = null
    }

    override fun showDownloadPath(path: String) {
        // A separate dialog is built on each call, so it does not depend on the main dialog's view
        // or on content.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.files_info_path)
            .setMessage(path)
            .setPositiveButton(R.string.app_ok, null)
            .show()
    }

    override fun setDurationVisible(visible: Boolean) {
        // Hiding uses GONE, so the duration row collapses instead of leaving a gap.
        content?.findViewById<View>(R.id.ll_info_duration)?.isVisible = visible
    }

    override fun showFileInfo(
        title: String,
        path: String,
        size: String,
        duration: String,
        quality: String,
        format: String,
        mediaType: Int
    ) {
        // If content is already null, every field keeps its old text.
        content?.run {
            findViewById<TextView>(R.id.tv_info_title).text = title
            findViewById<TextView>(R.id.tv_info_path).text = path
            findViewById<TextView>(R.id.tv_info_size).text = size
            findViewById<TextView>(R.id.tv_info_duration).text = duration
            // The quality row shows whatever the caller passes; FileInfoPresenter passes its
            // picture size here, such as "1920x1080".
            findViewById<TextView>(R.id.tv_info_quality).text = quality
            findViewById<TextView>(R.id.tv_info_format).text = format
            // mediaType is a drawable resource id. Zero, which is what a missing argument reads
            // as, keeps the layout's own image.
            if (mediaType != 0) findViewById<ImageView>(R.id.iv_info_type).setImageResource(mediaType)
        }
    }

    override fun setSizeVisible(visible: Boolean) {
        content?.findViewById<View>(R.id.ll_info_size)?.isVisible = visible
    }
}
