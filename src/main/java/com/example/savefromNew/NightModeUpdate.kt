package com.example.savefromNew

import androidx.appcompat.app.AppCompatDelegate

class NightModeUpdate : suspend (Int) -> Unit {
    override suspend fun invoke(setting: Int) {
        // 1 selects the dark theme, 2 follows the system, anything else keeps the light theme
        val mode = when (setting) {
            1 -> AppCompatDelegate.MODE_NIGHT_YES
            2 -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            else -> AppCompatDelegate.MODE_NIGHT_NO
        }
        // The mode applies to the whole process, and AppCompat recreates started activities when
        // it changes.
        AppCompatDelegate.setDefaultNightMode(mode)
    }
}
