/*
 * Walks the onboarding screen to its last page and checks the theme switch there: it turns on by
 * itself, stores 1 under the dark-theme key, sets AppCompat to night mode and shows the dark
 * picture. AppCompatDelegate's default night mode is process-wide static state, so the @After hook
 * sets it back to light; otherwise the dark mode would carry into later tests in the same process.
 */
package com.example.savefromNew.onboarding

import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDelegate
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.example.savefromNew.KoinStopper
import com.example.savefromNew.Phone
import com.example.savefromNew.R
import com.example.savefromNew.main.usecases.ThemePreferencesStore
import com.google.android.material.switchmaterial.SwitchMaterial
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OnboardingThemeTest {
    @get:Rule val koin = KoinStopper()

    @After fun lightAgain() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

    @Test
    fun theLastPageTurnsTheThemeSwitchOnWhichStoresAndAppliesTheDarkTheme() {
        val onboarding = Phone.open(OnboardingActivity::class.java)
        val switch = onboarding.findViewById<SwitchMaterial>(R.id.switch_theme)
        // Three taps on Next reach the last page, and the switch has to stay hidden on each page
        // before it.
        repeat(3) {
            assertTrue(!switch.isShown)
            onboarding.findViewById<Button>(R.id.btn_next).performClick()
        }
        val settings = GlobalContext.get().get<DataStore<Preferences>>()
        fun storedTheme() = runBlocking { settings.data.first()[ThemePreferencesStore.DARK_THEME_KEY] }
        // The switch turns visible only after the page change settles, so it is polled.
        assertTrue(Phone.waitUntil { switch.isShown })
        // One second after the last page shows, the switch flips on by itself; the dark theme is
        // stored and applied (the screen is recreated in it).
        assertTrue(Phone.waitUntil { switch.isChecked && storedTheme() == 1 })
        assertTrue(Phone.waitUntil { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES })
        // After the switch to dark, the picture must come from the black variant, checked through
        // the resource id Robolectric records when it loads the drawable.
        val picture = onboarding.findViewById<ImageView>(R.id.iv_image).drawable
        assertEquals(R.drawable.img_onboarding_four_black, shadowOf(picture).createdFromResId)
    }
}
