/*
 * Reads the viewed flag from preferences. A missing key counts as false, as before any write.
 */
package com.example.savefromNew.subscription.interview.usecase

import androidx.datastore.preferences.core.Preferences

object ViewedFlagReader : (Preferences) -> Boolean {
    override fun invoke(prefs: Preferences): Boolean {
        return (prefs[SurveyViewedStore.VIEWED_KEY] ?: false)
    }
}
