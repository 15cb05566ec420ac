/*
 * Sends the download path from UtilsApi when the first view attaches, and exposes its services for
 * SettingsClickListener to use.
 */
package com.example.savefromNew.browser.settings

import com.example.savefromNew.common.analytics.AnalyticsManager
import moxy.MvpPresenter
import net.galvivik.helper.utils_api.UtilsApi

class SettingsPresenter internal constructor(
    internal val analyticsManager: AnalyticsManager,
    val utilsApi: UtilsApi
) : MvpPresenter<SettingsView>() {

    override fun onFirstViewAttach() {
        viewState.showDownloadPath(utilsApi.getDeviceInfo(true))
    }
}
