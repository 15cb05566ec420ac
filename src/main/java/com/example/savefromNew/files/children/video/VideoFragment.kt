package com.example.savefromNew.files.children.video

import android.os.Bundle
import android.view.View
import androidx.activity.l
import com.example.savefromNew.browser.chooser.ChooserClickListener
import com.example.savefromNew.common.ui.recycler.BaseRecyclerAdapter
import com.example.savefromNew.common.utils.sendFragmentResult
import com.example.savefromNew.files.children.video.adapter.VideoAdapter
import com.example.savefromNew.files.common.BaseMediaFragment
import com.example.savefromNew.files.common.BaseMediaPresenter
import com.example.savefromNew.files.common.usecases.SubscribeConvertUseCase
import com.example.savefromNew.player.showMessage
import com.google.android.exoplayer2.ui.j
import moxy.ktx.moxyPresenter

class VideoFragment : BaseMediaFragment() {

    private val presenter: VideoPresenter by moxyPresenter {
        j.v(this).a(VideoPresenter::class, null, null)
    }

    override fun getMediaPresenter(): BaseMediaPresenter {
        return presenter
    }

    override fun createAdapter(onItemClick: (Any, Int) -> Unit): BaseRecyclerAdapter {
        return VideoAdapter(onItemClick)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnConvert.apply {
            setOnClickListener(ChooserClickListener(this@VideoFragment, 5))
        }
    }

    /**
     * This toggles the converter progress row, not the buttons: true shows it, false removes it
     * from layout.
     */
    override fun setActionsEnabled(enabled: Boolean) {
        binding.llConverterProgress.visibility = if (enabled) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Options control whether the convert button is shown and actions control whether it is
     * enabled, so it can be visible yet disabled.
     */
    override fun setButtonsState(isOptionsEnabled: Boolean, isActionsEnabled: Boolean) {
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

    /**
     * Banner visibility belongs to whoever listens for this request key; this fragment only
     * forwards the flag.
     */
    override fun setProgressVisible(visible: Boolean) {
        sendFragmentResult(
            this,
            "request_key_files_banner_visibility",
            l.a("bundle_key_banner_is_visible" to visible),
        )
    }

    override fun showErrorMessage(errorResId: Int) {
        showMessage(this, errorResId)
    }

    /**
     * Nothing is opened here; the conversion title and subtitle are written into the existing
     * views.
     */
    override fun showFilterDialog(convertData: SubscribeConvertUseCase.Converting) {
        binding.title.text = convertData.title
        binding.subtitle.text = convertData.subtitle
    }
}
