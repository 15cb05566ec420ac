/*
 * Holds a preferences DataStore and exposes no operations of its own.
 */
package com.example.savefromNew.subscription.interview.usecase

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

class SetSurveyViewedUseCase(
    val dataStore: DataStore<Preferences>,
)
