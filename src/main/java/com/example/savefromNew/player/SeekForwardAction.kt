/*
 * Moves the presenter's player 15000 ms ahead, for example from 40000 ms to 55000 ms.
 */
package com.example.savefromNew.player

class SeekForwardAction(private val presenter: MediaPlayerPresenter) : () -> Unit {

    override fun invoke() = with(presenter) {
        val newPosition = exoPlayer.currentPosition + 15000L
        exoPlayer.seekTo(newPosition)
    }
}
