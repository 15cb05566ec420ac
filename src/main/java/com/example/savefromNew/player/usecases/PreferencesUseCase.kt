/*
 * Keeps a preferences DataStore supplied at construction as a private field.
 */
package com.example.savefromNew.player.usecases

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

class PreferencesUseCase(
    private val dataStore: DataStore<Preferences>
) {

}
