/*
 * Holds a preferences DataStore and the shared boolean key that the background-listening getter
 * and setter read and write.
 */
package com.example.savefromNew.player.menu.usecases

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

class BackgroundListeningStore(val dataStore:DataStore<Preferences>) {
    companion object {
        val backgroundListeningKey = booleanPreferencesKey("background_listening")
    }
}
