/*
 * Wraps a preferences DataStore and declares no members beyond that reference.
 */
package com.example.savefromNew.player.menu.usecases

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

class SettingsDataSource(val dataStore: DataStore<Preferences>) {

}
