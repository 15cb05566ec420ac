package com.example.savefromNew.files.dialogs.info

import android.os.Bundle
import com.example.savefromNew.common.analytics.AnalyticsManager
import moxy.MvpPresenter
import java.io.File

/**
 * savedInstanceState holds the dialog's arguments as FilesMenuDialog puts them: weight is the file
 * size and size the picture size, empty when the file has none.
 */
class FileInfoPresenter(
    savedInstanceState: Bundle,
    analyticsManager: AnalyticsManager
) : MvpPresenter<FileInfoView>() {

    val extension = savedInstanceState.getString("argument_extension").orEmpty()
    val path = savedInstanceState.getString("argument_path").orEmpty()
    val weight = savedInstanceState.getString("argument_weight").orEmpty()
    val duration = savedInstanceState.getString("argument_duration").orEmpty()
    val size = savedInstanceState.getString("argument_size").orEmpty()
    val image = savedInstanceState.getInt("argument_image")

    override fun onFirstViewAttach() {
        viewState.showFileInfo(File(path).name, path, weight, duration, size, extension, image)
        viewState.setDurationVisible(duration.isNotEmpty())
        viewState.setSizeVisible(size.isNotEmpty())
    }
}
