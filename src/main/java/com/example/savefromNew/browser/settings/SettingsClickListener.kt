/*
 * Routes settings-screen clicks by an integer code into commands on the fragment's presenter view
 * state; code 2 also logs an analytics event.
 */
package com.example.savefromNew.browser.settings

import android.view.View
import kotlin.collections.emptyMap

class SettingsClickListener(
    private val fragment: SettingsFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(it: View?) {
        // The codes match SettingsFragment: 0 toolbar back, 1 write message, 2 download path, 3
        // theme. Any other value also opens the theme dialog.
        when (action) {
            0 -> fragment.presenter.viewState.goBack()
            1 -> fragment.presenter.viewState.openSupportScreen()
            2 -> with(fragment.presenter) {
                viewState.showDownloadPathDialog(utilsApi.getDeviceInfo(true))
                analyticsManager.track("settings_download_path", emptyMap())
            }
            else -> fragment.presenter.viewState.showThemeDialog()
        }
    }
}
