package com.example.savefromNew.advertising.rewarded.usecases

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import net.galvivik.helper.utils_api.common.get

class GetRewardedVideoShowedUseCase(private val dataStore: DataStore<Preferences>) {

  /**
   * Emits whether a rewarded video was just watched, again on every change.
   */
  operator fun invoke(): Flow<Boolean> = dataStore.get(ReadRewardedVideoShowedFunction)
}

// Other names callers use for the same use case
typealias SubscribeRewardedVideoShowedUseCase = GetRewardedVideoShowedUseCase
typealias RewardedUseCase = GetRewardedVideoShowedUseCase
