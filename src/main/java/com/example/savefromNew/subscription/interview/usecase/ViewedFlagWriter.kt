/*
 * Sets the viewed flag to true in mutable preferences, usable as a DataStore edit block.
 */
package com.example.savefromNew.subscription.interview.usecase

import androidx.datastore.preferences.core.MutablePreferences

class ViewedFlagWriter() : (MutablePreferences) -> Unit {
    /**
     * Always true, so this writer cannot clear the flag.
     */
    private val viewed = true

    override fun invoke(prefs: MutablePreferences) = prefs.let {
        it[SurveyViewedStore.VIEWED_KEY] = viewed
    }
}
