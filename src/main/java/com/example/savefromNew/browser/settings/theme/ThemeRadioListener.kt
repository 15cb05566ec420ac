/*
 * Turns radio button changes in the theme dialog into theme codes for its presenter.
 */
package com.example.savefromNew.browser.settings.theme

import android.widget.RadioGroup
import com.example.savefromNew.R

class ThemeRadioListener(private val fragment: ChoiceThemeDialog) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        fragment.presenter.changeTheme(
            when (checkedId) {
                R.id.rb_dark_theme -> 1
                R.id.rb_system_theme -> 2
                else -> 0
            }
        )
    }
}
