package com.example.savefromNew.player.playlist

import com.example.savefromNew.common.utils.MediaFileUtils
import com.example.savefromNew.common.utils.MediaQueryUtils
import com.example.savefromNew.files.common.FileItemsStore
import com.example.savefromNew.player.playlist.adapter.PlayListViewObject
import com.example.savefromNew.player.playlist.usecases.GetPlayListUseCase
import com.google.android.exoplayer2.n
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.j0
import moxy.MvpPresenter
import moxy.presenterScope

class PlayListPresenter(val repository: FileItemsStore,
                        val exoPlayer: n,
                        val getPlayListUseCase: GetPlayListUseCase):
    MvpPresenter<PlayListView>(){

    /**
     * Both keys get an empty result before the sheet is closed.
     */
    fun dismissView(){
        viewState.clearFragmentResult("request_key_update_behavior_draggable")
        viewState.clearFragmentResult("request_key_update_orientation")
        viewState.closeSheet()
    }

    /**
     * The label falls back to an empty string when the comparison fails or any step of the path
     * lookup is null.
     */
    fun updateNextTrackName(){
        var nextName:String? = null
        if (exoPlayer.W() < exoPlayer.T())
            exoPlayer.q(exoPlayer.T()).b_3?.a?.path?.let { nextName = MediaFileUtils.toDottedPath(it) }
        viewState.setNextTrackName(nextName?:"")
    }

    /**
     * flowOn moves only the upstream loading off the collector; onEach runs in presenterScope,
     * where each emission replaces the stored files and redraws the whole list.
     */
    fun loadAndDisplayPlayList(){
        val playList = MediaQueryUtils.getPlaylistPaths(exoPlayer)
        getPlayListUseCase(playList).flowOn(j0.c_3).onEach {
            repository.replaceFiles(it)
            viewState.setLoading(false)
            // isCurrent compares each file's path with the path read from the player; isPlaying is
            // the same for every row.
            viewState.showPlayList(it.map{file->
                val path = file.path
                PlayListViewObject(title = file.name,
                    path = path,
                    extension = file.extension,
                    dateModified = file.date,
                    size = file.size,
                    duration = file.duration,
                    isCurrent = path== exoPlayer.n()?.b_3?.a?.path,
                    isPlaying = exoPlayer.isPlaying
                )
            },exoPlayer.W())
        }.launchIn(presenterScope)
    }

    /**
     * The next-track label is set first, then the list load starts asynchronously.
     */
    override fun onFirstViewAttach() {
        updateNextTrackName()
        loadAndDisplayPlayList()
    }
}
