/*
 * Writes the enabled value captured at construction under the background-listening key into the
 * MutablePreferences it is invoked with.
 */
package com.example.savefromNew.player.menu.usecases

import androidx.datastore.preferences.core.MutablePreferences

class SetBackgroundListening(val enabled: Boolean): (MutablePreferences)->Unit {
    override fun invoke(preferences: MutablePreferences) {
        preferences[BackgroundListeningStore.backgroundListeningKey] = enabled
    }
}
