/*
 * Holds the preferences store that SaveShowedTooltipAction writes shown tooltip ids to.
 */
package com.example.savefromNew.tooltips.usecases

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

class TooltipsDataSource(
    val dataStore: DataStore<Preferences>
)
