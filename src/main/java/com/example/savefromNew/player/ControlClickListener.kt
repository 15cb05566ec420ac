/*
 * Routes clicks on the media player fragment's controls to its presenter, with each listener bound
 * to one fixed action id. Most ids call a single presenter method. The play, pause and previous
 * ids also drive the player directly and then refresh the collapsed view or the controls. Play and
 * pause each have two ids: one also calls updatePlayState afterwards, and the other does not.
 */
package com.example.savefromNew.player

import android.view.View

// One listener for all player controls; actionId selects the control that was clicked.
internal class ControlClickListener(
    private val controller: MediaPlayerFragment,
    private val actionId: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Several ids share one action: 3/10, 2/11/12, 1/13, 5/14 and 4/9. Unknown ids fall back
        // to onNextClick.
        when (actionId) {
            0 -> controller.presenter.onCollapseClick()
            1 -> controller.presenter.viewState.showSpeedRateDialog()
            2 -> controller.presenter.showCurrentFile()
            // Steps back through the player, redrawing the controls only when playback is not in
            // background listening.
            3 -> with(controller.presenter) {
                exoPlayer.seekToPrevious()
                if (!isBackgroundListening) updateControls()
            }
            4 -> controller.presenter.onNextClick()
            5 -> controller.presenter.stopPlayback()
            6 -> with(controller.presenter) {
                // Sheet dragging is turned off before the playlist opens.
                viewState.updateBehaviorDraggable(false)
                viewState.showPlayList()
            }
            7 -> {
                with(controller.presenter) {
                    exoPlayer.play()
                    // The playing state is pushed to the view here only while collapsed.
                    if (isCollapsed) viewState.showPlaying()
                }
                // Unlike id 16, which only plays, this also refreshes the play state afterwards.
                controller.presenter.updatePlayState()
            }
            8 -> {
                with(controller.presenter) {
                    exoPlayer.pause()
                    if (isCollapsed) viewState.showPaused()
                }
                // Unlike id 15, which only pauses, this also refreshes the play state afterwards.
                controller.presenter.updatePlayState()
            }
            9 -> controller.presenter.onNextClick()
            10 -> with(controller.presenter) {
                exoPlayer.seekToPrevious()
                if (!isBackgroundListening) updateControls()
            }
            11 -> controller.presenter.showCurrentFile()
            12 -> controller.presenter.showCurrentFile()
            13 -> controller.presenter.viewState.showSpeedRateDialog()
            14 -> controller.presenter.stopPlayback()
            15 -> with(controller.presenter) {
                exoPlayer.pause()
                if (isCollapsed) viewState.showPaused()
            }
            16 -> with(controller.presenter) {
                exoPlayer.play()
                if (isCollapsed) viewState.showPlaying()
            }
            // Id 17 is the only one that expands, pairing with id 0, which collapses.
            17 -> controller.presenter.onExpandClick()
            else -> controller.presenter.onNextClick()
        }
    }
}
