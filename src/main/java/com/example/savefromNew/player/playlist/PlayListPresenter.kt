/*
 * Shows the player's queue. It reads item paths from ExoPlayer, loads file details through
 * GetPlayListUseCase on the IO dispatcher, stores them in FileItemsStore, and maps them to view
 * objects. It also works out the next-track title, and when dismissed it sends two results before
 * closing. On first attach it fills in both the title and the list.
 */
package com.example.savefromNew.player.playlist

import com.example.savefromNew.common.utils.MediaFileUtils
import com.example.savefromNew.common.utils.getMediaItemPaths
import com.example.savefromNew.files.common.FileItemsStore
import com.example.savefromNew.player.playlist.adapter.PlayListViewObject
import com.example.savefromNew.player.playlist.usecases.GetPlayListUseCase
import com.google.android.exoplayer2.ExoPlayer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import moxy.MvpPresenter
import moxy.presenterScope

class PlayListPresenter(val repository: FileItemsStore,
                        val exoPlayer: ExoPlayer,
                        val getPlayListUseCase: GetPlayListUseCase):
    MvpPresenter<PlayListView>(){

    fun dismissView(){
        viewState.sendParentFragmentResult("request_key_update_behavior_draggable")
        viewState.sendParentFragmentResult("request_key_update_orientation")
        viewState.closeSheet()
    }

    fun updateNextTrackName(){
        var nextName:String? = null
        // Only a next index above the current one counts. For example, current 2 and next 0 after
        // a wrap gives an empty title.
        if (exoPlayer.currentMediaItemIndex < exoPlayer.nextMediaItemIndex)
            exoPlayer.getMediaItemAt(exoPlayer.nextMediaItemIndex).localConfiguration?.uri?.path?.let { nextName = MediaFileUtils.toFileNameWithoutExtension(it) }
        viewState.setNextTrackName(nextName?:"")
    }

    fun loadAndDisplayPlayList(){
        val playList = exoPlayer.getMediaItemPaths()
        // Each emission replaces the stored files and redraws. Every call starts its own
        // collection in presenterScope, which ends when the presenter is destroyed.
        getPlayListUseCase.build(playList).flowOn(Dispatchers.IO).onEach {
            repository.replaceFiles(it)
            viewState.setLoading(false)
            // A row is marked playing when its path equals the current item's URI path, so every
            // entry of one file is marked.
            viewState.showPlayList(it.map{file->
                val path = file.path
                PlayListViewObject(name = file.name,
                    path = path,
                    extension = file.extension,
                    date = file.date,
                    size = file.size,
                    duration = file.duration,
                    currentlyPlaying = path== exoPlayer.currentMediaItem?.localConfiguration?.uri?.path,
                    stateIsPlaying = exoPlayer.isPlaying
                )
            },exoPlayer.currentMediaItemIndex)
        }.launchIn(presenterScope)
    }

    override fun onFirstViewAttach() {
        updateNextTrackName()
        loadAndDisplayPlayList()
    }
}
