/*
 * Writes the rewarded-video flag under the key that ReadRewardedVideoShowedFunction reads,
 * wrapping the write in a cold flow.
 */
package com.example.savefromNew.advertising.rewarded.usecases

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SetRewardedVideoShowedUseCase(private val dataStore: DataStore<Preferences>) {

  fun build(param: Boolean): Flow<Unit> = flow {
    dataStore.edit { preferences ->
      preferences[REWARDED_VIDEO_SHOWED_KEY] = param
    }
    // Emits only after edit returns, so a collector sees Unit once the value is stored.
    emit(value = Unit)
  }

  companion object {
    internal val REWARDED_VIDEO_SHOWED_KEY = booleanPreferencesKey("key_rewarded_video_showed")
  }
}
