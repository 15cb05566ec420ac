/*
 * Lists the commands the presenter sends to the player menu. By default each command runs only
 * once. The two state setters keep only their latest call and replay it to a re-created view.
 */
package com.example.savefromNew.player.menu

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface PlayerMenuView : MvpView {
    fun hideSystemBars()
    fun shareTrack(path: String)
    fun sendRemoveFromQueueRequest(position: Int)
    fun showSpeedDialog()

    fun close()

    @AddToEndSingle
    fun setBackgroundListeningChecked(isChecked: Boolean)

    @AddToEndSingle
    fun setRemoveFromQueueVisible(isVideo: Boolean, isAddedToPlaylist: Boolean, isCurrentlyPlaying: Boolean)
}
