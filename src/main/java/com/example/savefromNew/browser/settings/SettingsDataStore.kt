/*
 * Holds a preferences DataStore, which SupportPresenter reads for the enabled-features text.
 */
package com.example.savefromNew.browser.settings

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

class SettingsDataStore(
    val dataStore: DataStore<Preferences>
)
