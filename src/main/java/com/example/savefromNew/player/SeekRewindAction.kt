/*
 * Moves the presenter's player 15000 ms back, for example from 40000 ms to 25000 ms.
 */
package com.example.savefromNew.player

class SeekRewindAction(private val presenter: MediaPlayerPresenter) : () -> Unit {

    override fun invoke() = with(presenter) {
        val newPosition = exoPlayer.currentPosition - 15000L
        exoPlayer.seekTo(newPosition)
    }
}
