/*
 * Drives the tutorial screen. On first attach it logs an opening event and streams the stored
 * tutorial URL to the view, or a built-in demo page when none is stored. copyFilterToSDCard copies
 * a bundled sample video into a directory whose path comes from utilsApi. It then disables the
 * button, shows the second tooltip and logs completion. Both jobs run in presenterScope, so they
 * stop when the presenter is destroyed.
 */
package com.example.savefromNew.browser.tutorial

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import com.example.savefromNew.common.analytics.AnalyticsManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.MvpPresenter
import moxy.presenterScope
import net.galvivik.helper.utils_api.UtilsApi
import net.galvivik.helper.utils_api.common.get
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class TutorialPresenter internal constructor(
    private val context: Context,
    private val dataStore: DataStore<Preferences>,
    private val analyticsManager: AnalyticsManager,
    private val utilsApi: UtilsApi,
) : MvpPresenter<TutorialView>() {


    override fun onFirstViewAttach() {
        analyticsManager.track("browser_demo_open", emptyMap())

        // flowOn moves the preference read onto Dispatchers.IO, while onEach, and so showUrl, runs
        // in presenterScope's context.
        dataStore.get(UrlPreferenceReader)
            .map { value ->
                // Falls back to the demo page when no URL is stored
                if (value.isNullOrEmpty()) {
                    "https://m.facebook.com/story.php?story_fbid=123456789012345&id=987654321098765"
                } else {
                    value
                }
            }
            .flowOn(Dispatchers.IO)
            .onEach { viewState.showUrl(it) }
            .launchIn(presenterScope)
    }

    fun copyFilterToSDCard() {
        val downloadDir =
            File(utilsApi.getDeviceInfo(true))
        // mkdir creates only the last path level. If that fails, the copy is skipped without
        // telling the view.
        if (!downloadDir.exists()) {
            val mkdir = downloadDir.mkdir()
            if (!mkdir) {
                return
            }
        }
        val path = "$downloadDir/Sample video.mp4"
        val assetManager = context.assets
        // Only the file work inside withContext runs on IO. The view calls after it run back on
        // presenterScope's dispatcher.
        presenterScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    val fileFromAssets = assetManager.open("samples/Sample video.mp4")
                    fileFromAssets.use {
                        val output = FileOutputStream(path)
                        output.use {
                            fileFromAssets.copyTo(output)
                        }
                    }
                }
            } catch (e: IOException) {
                // On an IOException the coroutine ends early, so the controls stay enabled and no
                // completion event is logged.
                return@launch
            }
            // The path is handed to utilsApi only after the copy has succeeded.
            utilsApi.setValue(path)
            viewState.setControlsEnabled(false)
            viewState.showSecondTooltip()
            analyticsManager.track("browser_demo_finished", emptyMap())
        }
    }

    /**
     * Reads the tutorial_url string and returns null when it is unset, which the fallback in
     * onFirstViewAttach then replaces.
     */
    private object UrlPreferenceReader :
        (Preferences) -> String? {

        override fun invoke(
            preferences: Preferences,
        ): String? =
            preferences[URL_KEY]
    }

    companion object {

        val URL_KEY = stringPreferencesKey("tutorial_url")
    }
}
