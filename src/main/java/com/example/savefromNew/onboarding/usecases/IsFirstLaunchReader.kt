/*
 * Maps stored preferences to the first-launch flag; a missing key reads as true, so a fresh
 * install counts as a first launch.
 */
package com.example.savefromNew.onboarding.usecases

import androidx.datastore.preferences.core.Preferences

class IsFirstLaunchReader : (Preferences) -> Boolean {

    override fun invoke(preferences: Preferences): Boolean =
        preferences[FirstLaunchPrefs.FIRST_LAUNCH_KEY] ?: true

    companion object {
        val instance = IsFirstLaunchReader()
    }
}
