/*
 * Reacts to the player controls showing or hiding. The new visibility goes to the presenter's view
 * state together with whether the current item is a video and whether the screen is portrait, so
 * the fullscreen top bar can follow. The fullscreen seek zone is toggled opposite to the controls.
 */
package com.example.savefromNew.player

import android.content.res.Configuration
import android.view.View
import androidx.core.view.isVisible
import com.google.android.exoplayer2.ui.PlayerControlView

class ControlVisibilityListener(private val controller: MediaPlayerFragment) :
    PlayerControlView.VisibilityListener {

    override fun onVisibilityChange(visibility: Int) {
        with(controller) {
            presenter.run {
                viewState.setFullScreenTopBarVisibility(
                    visibility,
                    isCurrentVideo(),
                    context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
                )
            }

            // The seek zone is only shown while the controls are hidden
            if (isAdded) {
                // The binding is only touched while the fragment is added to its host.
                with(binding) {
                    llFullscreenPlayerSeekZone.isVisible = visibility != View.VISIBLE
                }
            }
        }
    }
}
