package com.example.savefromNew.files.children.audio

import android.os.Bundle
import com.example.savefromNew.files.children.audio.adapter.AudioAdapter
import com.example.savefromNew.files.common.BaseMediaFragment
import com.example.savefromNew.files.common.BaseMediaPresenter
import com.example.savefromNew.files.common.usecases.SubscribeConvertUseCase
import com.example.savefromNew.player.MediaPlayerHelper
import moxy.ktx.MoxyKtxDelegate
import org.koin.android.ext.android.get

class AudioFragment  : BaseMediaFragment() {

    /**
     * The presenter tag is built from the AudioPresenter class name.
     */
    private val presenter: AudioPresenter by MoxyKtxDelegate(
        mvpDelegate,
        "${AudioPresenter::class.java.name}.presenter"
    ) {
        get<AudioPresenter>()
    }

    override fun createAdapter(bindCallback: (item: Any, bundle: Bundle?) -> Unit) = AudioAdapter(bindCallback)

    override fun getMediaPresenter(): BaseMediaPresenter = presenter

    /**
     * Convert buttons, action enabling, the filter dialog and the progress indicator have no
     * effect for audio. These overrides do nothing.
     */
    override fun setButtonsState(audioConvert: Boolean, videoConvert: Boolean) = Unit

    override fun showErrorMessage(messageId: Int) =  MediaPlayerHelper.openPlayerById(this, messageId)

    override fun setActionsEnabled(value: Boolean) = Unit

    override fun showFilterDialog(convertData: SubscribeConvertUseCase.Running) = Unit

    override fun setProgressVisible(visible: Boolean) = Unit
}
