/*
 * Holds the rename target read from the arguments and the name check that the watcher and the
 * click listener share.
 */
package com.example.savefromNew.files.dialogs.rename

import android.content.Context
import android.os.Bundle
import com.example.savefromNew.common.analytics.AnalyticsManager
import moxy.MvpPresenter
import net.galvivik.helper.utils_api.UtilsApi

class RenameFilePresenter(
    val context: Context,
    val analyticsManager: AnalyticsManager,
    val utilsApi: UtilsApi,
    arguments: Bundle,
) : MvpPresenter<RenameFileView>() {

    val fileName = arguments.getString("argument_file_name")
        ?: throw IllegalStateException("Not found argument")

    val filePath = arguments.getString("argument_file_path")
        ?: throw IllegalStateException("Not found argument")

    val requestKey = arguments.getString("argument_request_key")
        ?: throw IllegalStateException("Not found argument")

    /**
     * getInt gives 0 when the key is absent.
     */
    val position = arguments.getInt("argument_position")

    /**
     * Any character outside word characters and <-_=()&#~ makes a name invalid; for example, my
     * song.txt fails on the space and again on the dot.
     */
    private val invalidNamePattern = Regex("[^\\w<\\-_=()&#~]+")

    fun isInvalidName(name: String) = invalidNamePattern in name

    /**
     * Runs once per presenter, so recreating the view does not reset edited text to fileName.
     */
    override fun onFirstViewAttach() {
        viewState.setName(fileName)
    }
}
