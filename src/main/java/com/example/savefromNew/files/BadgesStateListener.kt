/*
 * Turns a result bundle into video, audio and image badge states and pushes all three to the view
 * in one call. Any key missing from the bundle falls back to BadgesState.Empty.EMPTY, so the badge
 * for that tab is cleared.
 */
package com.example.savefromNew.files

import android.os.Bundle
import com.example.savefromNew.main.usecases.SubscribeBadgesStatesUseCase.BadgesState

class BadgesStateListener(private val presenter: FilesPresenter) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        val videoState = bundle.readBadgeState("bundle_key_badge_state_video")
        val audioState = bundle.readBadgeState("bundle_key_badge_state_audio")
        val imageState = bundle.readBadgeState("bundle_key_badge_state_image")
        presenter.viewState.updateBadges(videoState, audioState, imageState)
    }

    private fun Bundle.readBadgeState(key: String): BadgesState {
        return getParcelable<BadgesState>(key) ?: BadgesState.Empty.EMPTY
    }
}
