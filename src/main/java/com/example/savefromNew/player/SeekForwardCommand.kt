/*
 * Jumps the presenter's player 15 seconds past its current position on each invocation.
 */
package com.example.savefromNew.player

class SeekForwardCommand(
    private val presenter: MediaPlayerPresenter
) : () -> Unit {

    override fun invoke() = with(presenter) {
        val newPosition = exoPlayer.currentPosition + 15000L
        exoPlayer.seekTo(newPosition)
    }
}
