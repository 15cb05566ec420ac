/*
 * Maps a preferences snapshot to the stored rewarded-video flag, treating a missing key as false.
 */
package com.example.savefromNew.advertising.rewarded.usecases

import androidx.datastore.preferences.core.Preferences

object ReadRewardedVideoShowedFunction: (Preferences) -> Boolean {
  override fun invoke(preferences: Preferences): Boolean {
    return preferences[SetRewardedVideoShowedUseCase.REWARDED_VIDEO_SHOWED_KEY] ?: false
  }
}
