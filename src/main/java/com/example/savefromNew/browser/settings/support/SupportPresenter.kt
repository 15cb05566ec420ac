/*
 * Prepares the support screen. On first attach it starts collecting the enabled-features text from
 * the settings DataStore on the IO dispatcher. It keeps that text as a suffix for the support
 * email subject. The collection runs in presenterScope, so it ends with the presenter. Context and
 * clipboard are exposed for SupportClickListener.
 */
package com.example.savefromNew.browser.settings.support

import android.content.ClipboardManager
import android.content.Context
import com.example.savefromNew.browser.settings.EnabledFeaturesMapper
import com.example.savefromNew.browser.settings.SettingsDataStore
import moxy.MvpPresenter
import moxy.presenterScope
import net.galvivik.helper.utils_api.common.get
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SupportPresenter(
    val context: Context,
    val clipboardManager: ClipboardManager,
    private val getEnabledFeaturesAsStringUseCase: SettingsDataStore
) : MvpPresenter<SupportView>() {

    /**
     * Stays empty until a non-empty features text arrives. An empty emission leaves any earlier
     * suffix unchanged. For example, "[a]" gives ", [a]".
     */
    var subjectSuffix: String = ""

    override fun onFirstViewAttach() {
        getEnabledFeaturesAsStringUseCase.dataStore.get(EnabledFeaturesMapper).flowOn(
            Dispatchers.IO
        ).onEach { enabledFeatures ->
            if (enabledFeatures.isNotEmpty()) {
                subjectSuffix = ", $enabledFeatures"
            }
        }.launchIn(presenterScope)
        // "web" is this build's variant
        if ("web" != "web" && "web" != "noads") {
            viewState.hidePurchaseDescription()
        }
    }
}
