/*
 * Keeps the theme dialog in step with the stored theme code and writes the user's choice back. On
 * first attach it collects the stored code into the view. changeTheme writes a new code and
 * remembers it once the write's flow emits, and onDestroy reports the last remembered code to
 * analytics.
 */
package com.example.savefromNew.browser.settings.theme

import com.example.savefromNew.common.analytics.AnalyticsManager
import com.example.savefromNew.main.usecases.PreferencesDataStoreHolder
import com.example.savefromNew.main.usecases.ReadDarkThemeLambda
import com.example.savefromNew.main.usecases.SetDarkThemeLambda
import com.example.savefromNew.main.usecases.ThemePreferencesStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import moxy.MvpPresenter
import moxy.presenterScope
import net.galvivik.helper.utils_api.common.set
import net.galvivik.helper.utils_api.common.subscribe

// Theme codes: 0 - light, 1 - dark, 2 - system
class ChoiceThemePresenter internal constructor(
    private val analytics: AnalyticsManager,
    private val saveThemeUseCase: ThemePreferencesStore,
    private val subscribeThemeUseCase: PreferencesDataStoreHolder,
) : MvpPresenter<ChoiceThemeView>() {

    /**
     * Stays null until a write emits, so onDestroy then tracks nothing.
     */
    private var selectedTheme: Int? = null

    override fun onFirstViewAttach() {
        subscribeThemeUseCase.dataStore.subscribe(ReadDarkThemeLambda)
            .flowOn(Dispatchers.IO)
            .filterNotNull()
            .onEach {
                // Codes outside 0 to 2 are ignored. Checking a button here fires the group's
                // listener, which writes the same code back.
                when (it) {
                    0 -> viewState.selectLightTheme()
                    1 -> viewState.selectDarkTheme()
                    2 -> viewState.selectSystemTheme()
                }
            }
            .launchIn(presenterScope)
    }

    override fun onDestroy() {
        selectedTheme?.let { theme ->
            val event = when (theme) {
                0 -> "light"
                1 -> "dark"
                else -> "system"
            }
            analytics.track("settings_theme_changed", mapOf("dark_theme" to event))
        }
    }

    fun changeTheme(theme: Int) {
        saveThemeUseCase.dataStore.set(SetDarkThemeLambda(theme))
            .flowOn(Dispatchers.IO)
            .onEach { selectedTheme = theme }
            .launchIn(presenterScope)
    }
}
