/*
 * Theme dialog commands; the class-level @OneExecution makes each run once, unreplayed on
 * reattach.
 */
package com.example.savefromNew.browser.settings.theme

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface ChoiceThemeView : MvpView {
    fun selectDarkTheme()

    fun selectLightTheme()

    fun selectSystemTheme()

    fun close()
}
