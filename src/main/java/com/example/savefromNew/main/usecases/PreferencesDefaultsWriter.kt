/*
 * Copies three remote config values into preferences under keys owned by other classes, in the
 * (MutablePreferences) -> Unit shape of a DataStore edit transform. Each call overwrites those
 * three keys and leaves every other key as it was.
 */
package com.example.savefromNew.main.usecases

import androidx.datastore.preferences.core.MutablePreferences
import com.example.savefromNew.browser.browser.uscases.GetInfoFromYoutubeUseCase
import com.example.savefromNew.browser.browser.uscases.YoutubeDataStore
import com.example.savefromNew.browser.tutorial.TutorialPresenter
import net.galvivik.helper.remote_config.Configs

class PreferencesDefaultsWriter(
    private val remoteConfig: Configs
) : (MutablePreferences) -> Unit {
    override fun invoke(prefs: MutablePreferences) {
        prefs[GetInfoFromYoutubeUseCase.signatureKey] = remoteConfig.signatureKey
        prefs[TutorialPresenter.URL_KEY] = remoteConfig.tutorialUrl
        prefs[YoutubeDataStore.DOWNLOADING_KEY] = remoteConfig.ytDownloading
    }
}
