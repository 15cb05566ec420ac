/*
 * Handles a toolbar button click by turning the presenter's current tab into a request key. Action
 * 0 opens search with that key. Any other action sends an empty fragment result under it.
 */
package com.example.savefromNew.files

import android.view.View
import androidx.core.os.bundleOf

internal class FilesClickListener(
    private val action: Int,
    private val owner: FilesFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0   -> {
                // Tabs 0 to 5 map to their own disable-select-mode keys; any other tab falls back
                // to the search key.
                val result = when (owner.presenter.currentTab) {
                    0 -> "request_key_disable_select_mode_all_files"
                    1 -> "request_key_video_disable_select_mode"
                    2 -> "request_key_audio_disable_select_mode"
                    3 -> "request_key_images_disable_select_mode"
                    4 -> "request_key_disable_select_mode_documents"
                    5 -> "request_key_disable_select_mode_downloads"
                    else -> "request_key_search"
                }
                owner.presenter.viewState.openSearch(result)
            }

            else -> {
                // Same mapping except tab 0, which navigates up instead, and an unknown tab, which
                // yields an empty key.
                val result = when (owner.presenter.currentTab) {
                    0 -> "request_key_navigate_up_all_files"
                    1 -> "request_key_video_disable_select_mode"
                    2 -> "request_key_audio_disable_select_mode"
                    3 -> "request_key_images_disable_select_mode"
                    4 -> "request_key_disable_select_mode_documents"
                    5 -> "request_key_disable_select_mode_downloads"
                    else -> ""
                }
                owner.presenter.viewState.sendFragmentResult(result, bundleOf())
            }
        }
    }
}
