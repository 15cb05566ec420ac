/*
 * Jumps the presenter's player 15 seconds before its current position on each invocation.
 */
package com.example.savefromNew.player

class SeekRewindCommand(
    private val presenter: MediaPlayerPresenter
) : () -> Unit {

    override fun invoke() = with(presenter) {
        val newPosition = exoPlayer.currentPosition - 15000L
        exoPlayer.seekTo(newPosition)
    }
}
