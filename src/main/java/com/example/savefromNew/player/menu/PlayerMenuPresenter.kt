/*
 * Reads the menu arguments once at construction. On first view attach, it starts collecting the
 * stored background-listening flag and decides how the remove-from-queue row is shown. The flag
 * flow runs on IO in presenterScope, and each emitted value updates the checkbox. filePath,
 * position and the store are public because the fragment reads them directly in its click
 * handlers.
 */
package com.example.savefromNew.player.menu

import android.os.Bundle
import com.example.savefromNew.common.utils.MediaFileUtils
import com.example.savefromNew.player.menu.usecases.BackgroundListeningStore
import com.example.savefromNew.player.menu.usecases.GetBackgroundListening
import com.example.savefromNew.player.menu.usecases.SettingsDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import moxy.MvpPresenter
import moxy.presenterScope
import net.galvivik.helper.utils_api.common.subscribe

class PlayerMenuPresenter(
    private val subscribeBackgroundListeningUseCase: SettingsDataSource,
    val setBackgroundListeningUseCase: BackgroundListeningStore,
    arguments: Bundle,
) : MvpPresenter<PlayerMenuView>() {
    val filePath = arguments.getString("argument_path", "")
    private val addedToPlaylist = arguments.getBoolean("argument_added_to_playlist", true)
    private val currentlyPlaying = arguments.getBoolean("argument_currently_playing", false)
    val position = arguments.getInt("argument_position", 0)
    /**
     * The extension is derived from filePath once; with the default empty path, the video and
     * audio checks alone decide which branch runs.
     */
    private val extension = MediaFileUtils.getExtension(filePath)

    override fun onFirstViewAttach() {
        subscribeBackgroundListeningUseCase.dataStore.subscribe(
            GetBackgroundListening.instance,
        ).flowOn(Dispatchers.IO)
            .onEach {
                viewState.setBackgroundListeningChecked(it)
            }.launchIn(presenterScope)

        // Video is checked first and always hides the row. If the extension is neither video nor
        // audio, no branch matches and the row keeps its layout visibility. For example, audio
        // that is added but not playing gives (false, true, false), and the row is shown.
        if (MediaFileUtils.isVideoExtension(extension))
            viewState.setRemoveFromQueueVisible(true, false, false)
        else if (MediaFileUtils.isAudioExtension(extension) && addedToPlaylist && currentlyPlaying)
            viewState.setRemoveFromQueueVisible(false, true, true)
        else if (MediaFileUtils.isAudioExtension(extension) && addedToPlaylist && !currentlyPlaying)
            viewState.setRemoveFromQueueVisible(false, true, false)
        else if (MediaFileUtils.isAudioExtension(extension) && !addedToPlaylist)
            viewState.setRemoveFromQueueVisible(false, false, false)
    }
}
