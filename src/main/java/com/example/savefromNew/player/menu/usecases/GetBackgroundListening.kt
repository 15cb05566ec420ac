/*
 * Reads the background-listening flag from a Preferences snapshot and treats a missing key as
 * true; one shared instance is exposed.
 */
package com.example.savefromNew.player.menu.usecases

import androidx.datastore.preferences.core.Preferences

class GetBackgroundListening: (Preferences)->Boolean {
    override fun invoke(preferences: Preferences): Boolean {
        return preferences[BackgroundListeningStore.backgroundListeningKey]?:true
    }
    companion object {
        val instance = GetBackgroundListening()
    }
}
