package com.example.savefromNew.player.playlist

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface PlayListView: MvpView {
    @AddToEndSingle
    fun setNextTrackName(nextTrackName:String)
    /**
     * Only the latest call is kept for replay, so a re-attached view repeats just the last key's
     * result.
     */
    @AddToEndSingle
    fun sendParentFragmentResult(resultKey:String)

    /**
     * Not replayed, so a re-attached view does not close again.
     */
    @OneExecution
    fun closeSheet()

    @OneExecution
    fun showItemMenu(path:String,position:Int,isCurrent:Boolean)

    @AddToEndSingle
    fun setLoading(loading: Boolean)

    @AddToEndSingle
    fun showPlayList(playList: List<Any>, currentPlayPosition:Int)

}
