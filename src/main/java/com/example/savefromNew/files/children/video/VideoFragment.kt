/*
 * Shows the video list of the files screen on top of BaseMediaFragment, using a presenter built
 * through Koin and a VideoAdapter for the rows. The presenter drives the view through the
 * overrides below: it shows or hides the conversion progress row and its texts, sets the convert
 * button's visibility and enabled state, and posts banner visibility as a fragment result. Tapping
 * a file opens the player with the tapped position.
 */
package com.example.savefromNew.files.children.video

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.example.savefromNew.browser.chooser.ClickDispatcher
import com.example.savefromNew.common.ui.recycler.DiffRecyclerAdapter
import com.example.savefromNew.common.utils.sendResult
import com.example.savefromNew.files.children.video.adapter.VideoAdapter
import com.example.savefromNew.files.common.BaseMediaFragment
import com.example.savefromNew.files.common.BaseMediaPresenter
import com.example.savefromNew.files.common.usecases.SubscribeConvertUseCase
import com.example.savefromNew.player.MediaPlayerHelper
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get

class VideoFragment : BaseMediaFragment() {

    /**
     * moxyPresenter builds the presenter through Koin's get, and getMediaPresenter hands that same
     * instance to the base fragment.
     */
    val presenter: VideoPresenter by moxyPresenter {
        get<VideoPresenter>()
    }

    override fun getMediaPresenter(): BaseMediaPresenter {
        return presenter
    }

    override fun createAdapter(onItemClick: (Any, Bundle?) -> Unit): DiffRecyclerAdapter {
        return VideoAdapter(onItemClick)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnConvert.apply {
            // Click handling goes to ClickDispatcher, built with this fragment and the value 5.
            setOnClickListener(ClickDispatcher(this@VideoFragment, 5))
        }
    }

    override fun setConvertProgressVisibility(visible: Boolean) {
        binding.llConverterProgress.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * The two flags are applied separately, so the button can be visible but disabled.
     */
    override fun updateConvertButton(isOptionsEnabled: Boolean, isActionsEnabled: Boolean) {
        binding.btnConvert.apply {
            visibility = if (isOptionsEnabled) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        binding.btnConvert.apply {
            isEnabled = isActionsEnabled
        }
    }

    override fun sendResultVisibleBanner(visible: Boolean) {
        // The flag travels as a fragment result under this request key, so whichever listener is
        // registered for the key decides what the banner does.
        sendResult(
            "request_key_files_banner_visibility",
            bundleOf("bundle_key_banner_is_visible" to visible),
        )
    }

    override fun openFile(position: Int) {
        // The list position is passed as the id argument of openPlayerById.
        MediaPlayerHelper.openPlayerById(this, position)
    }

    override fun updateConvertProgressInfo(convertData: SubscribeConvertUseCase.Running) {
        binding.title.text = convertData.title
        binding.subtitle.text = convertData.subtitle
    }
}
