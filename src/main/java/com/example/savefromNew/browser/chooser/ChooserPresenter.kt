/*
 * Keeps the chooser's list of downloadable contents, read from the arguments bundle, alongside a
 * parallel list of tick states, and rebuilds the view rows from both whenever a tick changes. Row
 * clicks arrive through onItemClick. The select-all box and the download button read or change
 * checkedStates from CheckedChangeDispatcher and ClickDispatcher, so the two lists must stay the
 * same length.
 */
package com.example.savefromNew.browser.chooser

import android.content.Context
import android.os.Bundle
import androidx.core.content.ContextCompat

import com.example.savefromNew.R
import com.example.savefromNew.browser.chooser.adapter.DividerMarker
import com.example.savefromNew.browser.chooser.adapter.DownloadingFileViewObject
import com.example.savefromNew.browser.quality.QualityPresenter
import com.example.savefromNew.common.analytics.AnalyticsManager
import com.example.savefromNew.common.utils.MediaFileUtils

import moxy.MvpPresenter

class ChooserPresenter internal constructor(
    val context: Context,
    internal val analyticsManager: AnalyticsManager,
    arguments: Bundle
) : MvpPresenter<ChooserView>() {

    /**
     * A missing argument list throws at construction, before any view attaches.
     */
    val contents: ArrayList<QualityPresenter.Content> =
        arguments.getParcelableArrayList<QualityPresenter.Content>("argument_download_contents")
            ?: throw IllegalArgumentException()

    /**
     * Every content starts ticked, and each index matches the content at the same index.
     */
    val checkedStates = MutableList(contents.size) { true }

    fun renderContents() {
        viewState.setVariants((contents.mapIndexed { index, content ->
            val variant = content.variants.first()
            val extension = variant.extension
            val defaultResId = when {
                MediaFileUtils.isVideoExtension(extension) -> R.drawable.ic_files_type_video
                MediaFileUtils.isImageExtension(extension) -> R.drawable.ic_files_type_image
                MediaFileUtils.isAudioExtension(extension) -> R.drawable.ic_files_type_audio
                else -> android.R.color.transparent
            }
            // getOrElse shows a row as unticked if checkedStates is shorter than contents.
            val isChecked = checkedStates.getOrElse(index) { false }
            DownloadingFileViewObject(
                url = variant.firstUrl,
                title = content.title,
                subtitle = extension,
                isCheckboxChecked = isChecked,
                defaultImage = defaultResId,
                backgroundTintColor = ContextCompat.getColor(
                    context,
                    if (isChecked) R.color.background_selected else R.color.background_primary
                )
            )
        }.flatMap { listOf(it, DividerMarker) }).toList())
    }

    /**
     * A row click: the content at the payload position is ticked or unticked.
     */
    fun onItemClick(payload: Bundle?) {
        // A null payload is ignored, and positions outside the list are skipped below.
        val position = payload?.getInt(ChooserDialog.PAYLOAD_POSITION) ?: return
        if (position in checkedStates.indices) {
            checkedStates[position] = !checkedStates[position]
            renderContents()
            // The select-all box is ticked only when every row is ticked.
            viewState.checkSelectAll(checkedStates.all { it })
        }
    }

    override fun onFirstViewAttach() {
        renderContents()
    }
}
