/*
 * Drives the home browser screen through Moxy. It turns typed text into a URL to open, and on
 * first attach it either opens a shared link or offers a link found on the clipboard. It also
 * keeps the pro button and banner in step with the subscription status flow. The tutorial and
 * social-icon clicks share one 200 ms debounce held in lastClickTime. Flow collectors are launched
 * in presenterScope from onFirstViewAttach, and every screen change goes out through viewState.
 */
package com.example.savefromNew.browser.home

import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import androidx.annotation.IdRes
import com.example.savefromNew.BuildConfig
import com.example.savefromNew.R
import com.example.savefromNew.common.analytics.AnalyticsManager
import com.example.savefromNew.features.SavedFeaturesSource
import com.example.savefromNew.gifts.gift1.usecases.CheckFirstUpgradeUseCase
import com.example.savefromNew.gifts.gift3.usecases.CheckFirstUpgradeBottomLineUseCase
import com.example.savefromNew.gifts.gift3.usecases.SubscribeIsNeedShowGift3BannerUseCase
import com.example.savefromNew.subscription.payru.PayInRuDialog
import com.example.savefromNew.subscription.payru.usecases.DisableLowCostCountryPopupUseCase
import com.example.savefromNew.subscription.payru.usecases.IsLowCostCountryPopupEnabledUseCase
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import moxy.MvpPresenter
import moxy.presenterScope
import net.galvivik.helper.utils_api.subscription.SubscriptionApi
import net.galvivik.helper.utils_api.subscription.SubscriptionStatus

class HomePresenter internal constructor(
    private val context: Context,
    private val analyticsManager: AnalyticsManager,
    private val subscriptionApi: SubscriptionApi,
    private val getActiveFeatureUseCase: SavedFeaturesSource,
    internal val subscribeGift3UseCase: CheckFirstUpgradeBottomLineUseCase,
    internal val subscribeGift1BannerUseCase: CheckFirstUpgradeUseCase,
    internal val subscribeGift3BannerUseCase: SubscribeIsNeedShowGift3BannerUseCase,
    private val isNeedShowPayInRuPopupUseCase: IsLowCostCountryPopupEnabledUseCase,
    private val disableIsNeedShowPayInRuPopupUseCase: DisableLowCostCountryPopupUseCase,
    arguments: Bundle,
) : MvpPresenter<HomeView>() {

    /**
     * A missing shared-link argument becomes empty, which sends onFirstViewAttach to the clipboard
     * check instead.
     */
    private val sharedLink: String = arguments.getString(KEY_ARGS_SHARED_LINK) ?: ""
    private var lastClickTime: Long = 0

    /**
     * A click passes only when more than DELAY_BETWEEN_CLICKS ms have passed since the last click
     * that passed, and only a passing click moves the mark. Example: a click at 1000 passes; one
     * at 1150 is refused because 150 is not over 200; one at 1201 passes. The first click always
     * passes because lastClickTime starts at 0.
     */
    private fun isClickAllowed(): Boolean {
        return if (System.currentTimeMillis() - lastClickTime > DELAY_BETWEEN_CLICKS) {
            lastClickTime = System.currentTimeMillis()
            true
        } else {
            false
        }
    }

    /**
     * A typed or pasted address: blank text does nothing, any other text is loaded.
     */
    fun preCheckUrl(url: String) {
        if (url.isNotBlank()) {
            loadUrl(url.trim())
        }
    }

    /**
     * Builds a new Gift1FlowCollector around this presenter on each call and invokes it with
     * isActive.
     */
    internal suspend fun handleStateOfGift1Banner(isActive: Boolean) = Gift1FlowCollector(this)(isActive)

    /**
     * The same isActive goes in as both arguments of Gift3CombineFunction, and the result goes to
     * a new Gift3ResultCollector.
     */
    internal suspend fun handleStateOfGift3Banner(isActive: Boolean) =
        Gift3ResultCollector(this)(Gift3CombineFunction()(isActive, isActive))

    fun loadUrl(url: String) {
        val nextUrl = when {
            url.startsWith("http") -> url
            Patterns.WEB_URL.matcher(url).matches() -> "http://$url"
            else -> "https://google.com//search?q=${Uri.encode(url)}"
        }
        viewState.hideKeyboard()
        viewState.showUrl(nextUrl)
        viewState.clearEditText()
    }

    /**
     * Moxy calls this once per presenter, so the clipboard offer and the collectors are not set up
     * again when the view is recreated.
     */
    override fun onFirstViewAttach() {
        if (sharedLink.isEmpty()) {
            val clipBoardManager = context.getSystemService(Context.CLIPBOARD_SERVICE)
                    as ClipboardManager
            // Only a plain-text primary clip is read. A null item text becomes the string null,
            // which fails the scheme check below, so no dialog appears.
            val clipboardLink = if (clipBoardManager.primaryClipDescription
                    ?.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN) == true) {
                clipBoardManager.primaryClip?.getItemAt(0)?.text.toString()
            } else {
                ""
            }
            // Only links with an explicit http or https scheme are offered; bare domains are not.
            if (clipboardLink.startsWith("http://") || clipboardLink.startsWith("https://")) {
                viewState.showClipboardDialog(clipboardLink)
            }
        } else {
            viewState.showUrl(sharedLink)
        }
        // NONE hides the pro-version button and shows the banner. ACTIVE shows the pro title on
        // the button and hides the banner. Any other status shows the start-pro title and the banner.
        subscriptionApi.status.onEach {
            val hasSubscription = it != SubscriptionStatus.NONE
            val hasProSubscription = it == SubscriptionStatus.ACTIVE
            viewState.setProVersionButtonVisibility(hasSubscription)
            viewState.setBannerVisibility(!hasProSubscription)
            if (hasSubscription) {
                val title = if (hasProSubscription) {
                    context.getString(R.string.subscription_prefix)
                } else {
                    context.getString(R.string.paywall_start_pro)
                }
                viewState.updateProVersionButton(title, !hasProSubscription)
            }
        }.launchIn(presenterScope)
        // Each value from the enablement flow is swapped for the disable() flow, which is
        // collected to completion. Each value that disable() emits shows PayInRuDialog.
        isNeedShowPayInRuPopupUseCase()
            .flatMapConcat { disableIsNeedShowPayInRuPopupUseCase.disable() }
            .onEach { viewState.showFragment(PayInRuDialog()) }
            .launchIn(presenterScope)
        if (BuildConfig.FLAVOR == "web") {
            // flatMapConcat collects each gift flow to completion before it handles the next
            // features emission.
            getActiveFeatureUseCase.observeFeatures().flatMapConcat(GiftFeaturesCollector(this))
                .launchIn(presenterScope)
        }
        // The YouTube button is visible only in the web, noads and hms flavors.
        viewState.setYoutubeButtonVisibility(BuildConfig.FLAVOR == "web"
                || BuildConfig.FLAVOR == "noads"
                || BuildConfig.FLAVOR == "hms")
        if (BuildConfig.FLAVOR == "fb" ||
            BuildConfig.FLAVOR == "sm") {
            viewState.hideSocialNetworksIcons()
            viewState.hideTutorial()
        }
        // The banner load is asked for on every first attach, whatever the flavor. Its visibility
        // comes from the status collector.
        viewState.loadBanner()
    }

    /**
     * Unknown request keys are ignored, and the bundle is read only for the bottom-navigation key.
     * Activating a subscription gives the same screen as the ACTIVE status: banner hidden and pro
     * title on the button.
     */
    fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when (requestKey) {
            REQUEST_KEY_ACTIVATE_SUBSCRIPTION -> {
                viewState.setBannerVisibility(false)
                viewState.updateProVersionButton(context
                    .getString(R.string.subscription_prefix), false)
            }
            REQUEST_KEY_BOTTOM_NAVIGATION_CLICK_BROWSER -> {
                // Tapping the browser tab while it is already selected closes the browser.
                // Otherwise the tutorial, support and settings screens are closed.
                if (bundle.getBoolean(KEY_BOTTOM_NAVIGATION_ALREADY_SELECTED))
                    viewState.closeBrowser()
                else {
                    viewState.closeTutorial()
                    viewState.closeSupport()
                    viewState.closeSettings()
                }
            }
        }
    }

    fun onHomeAcceptClick() {
        if (isClickAllowed()) {
            viewState.showTutorial()
        }
    }

    /**
     * This click is not debounced and not tracked here. The gift event name and true go to the
     * subscription dialog.
     */
    fun onHomeGiftBannerClick() {
        viewState.showSubscriptionDialog(EVENT_OPEN_GIFT, true)
    }

    /**
     * The click is tracked with no parameters, then the dialog opens with the same event name and
     * false.
     */
    fun onHomeUpgradeBannerClick() {
        analyticsManager.track(EVENT_UPGRADE_TO_PRO_CLICK, mapOf())
        viewState.showSubscriptionDialog(EVENT_UPGRADE_TO_PRO_CLICK, false)
    }

    /**
     * An unknown viewId returns without opening or tracking, yet still uses up the debounce
     * window.
     */
    fun onSocialIconClicked(@IdRes viewId: Int) {
        if (isClickAllowed()) {
            val url = when (viewId) {
                R.id.iv_facebook -> "https://m.facebook.com"
                R.id.iv_instagram -> "https://instagram.com"
                R.id.iv_vimeo -> "https://vimeo.com"
                R.id.iv_youtube -> "https://youtube.com"
                R.id.iv_twitter -> "https://twitter.com"
                else -> return
            }
            viewState.showUrl(url)
            analyticsManager.track(SOCIAL_ICONS_EVENT,
                mapOf("domain" to Uri.parse(url).host))
        }
    }

    companion object {
        /**
         * Keys shared with the fragment: the shared-link argument, the two result request keys,
         * and the already-selected flag read from the bottom-navigation bundle.
         */
        const val KEY_ARGS_SHARED_LINK = "argument_shared_link"
        const val REQUEST_KEY_ACTIVATE_SUBSCRIPTION =
            "request_key_home_activate_subscription"
        const val REQUEST_KEY_BOTTOM_NAVIGATION_CLICK_BROWSER =
            "request_key_home_bottom_navigation_click_browser"
        const val KEY_BOTTOM_NAVIGATION_ALREADY_SELECTED = "key_already_selected"
        private const val DELAY_BETWEEN_CLICKS = 200L
        private const val EVENT_UPGRADE_TO_PRO_CLICK = "subscription_upgrade_to_pro_click"
        const val EVENT_OPEN_GIFT = "subscription_gift_banner_click"
        const val SOCIAL_ICONS_EVENT = "main_screen_icons_click"
    }
}
