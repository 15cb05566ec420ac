package com.example.savefromNew.advertising.rewarded.usecases

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

class GetRewardedVideoShowedUseCase(private val dataStore: DataStore<Preferences>)
