/*
 * Defines the boolean preferences key for the survey viewed flag, next to a held DataStore.
 */
package com.example.savefromNew.subscription.interview.usecase

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

class SurveyViewedStore(
    val dataStore: DataStore<Preferences>,
) {

    companion object {
        /**
         * ViewedFlagReader and ViewedFlagWriter both use this key, so changing its name stops
         * earlier saved values from being read.
         */
        val VIEWED_KEY = booleanPreferencesKey("interview_viewed")
    }
}
