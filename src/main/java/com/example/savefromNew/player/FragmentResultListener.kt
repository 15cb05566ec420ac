/*
 * Handles fragment results sent to the media player, chosen by request key. An orientation update
 * re-lays out the player for the current orientation and media type and refreshes bar visibility.
 * A draggable update re-enables dragging. Any other key is ignored, and the result bundle is never
 * read.
 */
package com.example.savefromNew.player

import android.os.Bundle

internal class FragmentResultListener(
    private val controller: MediaPlayerFragment
) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, result: Bundle) {
        with(controller.presenter) {
            when (requestKey) {
                "request_key_update_orientation" -> {
                    viewState.updateOrientation(isPortrait(), isCurrentVideo())
                    // The navigation bar is shown only when portrait and collapsed together.
                    viewState.setBarsVisibility(
                        isPortrait(),
                        isPortrait() && isCollapsed
                    )
                }
                "request_key_update_behavior_draggable" -> viewState.updateBehaviorDraggable(isDraggable = true)
            }
        }
    }
}
