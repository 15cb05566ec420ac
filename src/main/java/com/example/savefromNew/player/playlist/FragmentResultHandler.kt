/*
 * Sends fragment results to the playlist presenter by request key, and ignores any other key.
 */
package com.example.savefromNew.player.playlist

import android.os.Bundle

class FragmentResultHandler( private val presenter: PlayListPresenter): (String,Bundle)->Unit {
    override fun invoke(requestKey: String, data:Bundle) {
        if (requestKey == "request_key_display_next_track"){
            presenter.updateNextTrackName()
            presenter.loadAndDisplayPlayList()
        } else if(requestKey == "request_key_remove_track_from_queue"){
            val itemPosition = data.getInt("bundle_key_position")
            // Takes the position from the bundle, removes that item from the player, and then
            // refreshes the label; unlike the other key, this does not reload the list.
            presenter.exoPlayer.removeMediaItem(itemPosition)
            presenter.updateNextTrackName()
        }
    }
}
