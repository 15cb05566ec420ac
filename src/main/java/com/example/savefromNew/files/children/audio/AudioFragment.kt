/*
 * Plugs audio handling into BaseMediaFragment by supplying an AudioAdapter, a presenter taken from
 * Koin and held through Moxy, and a tap handler that opens the player. The convert-related view
 * callbacks are left as no-ops.
 */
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
     * The tag string names the stored presenter in Moxy's delegate. The lambda asks Koin for an
     * AudioPresenter and runs only when the delegate needs a new instance.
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
     * The convert button, the convert progress row and its info, and the banner result have no
     * effect for audio. These overrides do nothing.
     */
    override fun updateConvertButton(isVisible: Boolean, isEnabled: Boolean) = Unit

    /**
     * The adapter position is handed to MediaPlayerHelper unchanged as the id to open.
     */
    override fun openFile(position: Int) =  MediaPlayerHelper.openPlayerById(this, position)

    override fun setConvertProgressVisibility(visible: Boolean) = Unit

    override fun updateConvertProgressInfo(convertData: SubscribeConvertUseCase.Running) = Unit

    override fun sendResultVisibleBanner(visible: Boolean) = Unit
}
