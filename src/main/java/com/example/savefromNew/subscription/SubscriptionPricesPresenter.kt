/*
 * Drives the paywall screen. On first attach it tracks an open event and runs three flows in
 * presenterScope that fill the view. The geo flow sets isGeoRu and the payment state, formats RUB
 * or USD prices, and shows or hides the agreement notice. The combined features and tier-one flow
 * picks the container layout and the redirect-specific buttons, and the subscription status flow
 * toggles Continue. Plan clicks and the agreement checkbox then change the payment state, plan
 * colors and button state, all through viewState.
 */
package com.example.savefromNew.subscription

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.example.savefromNew.R
import com.example.savefromNew.common.analytics.AnalyticsManager
import com.example.savefromNew.features.SavedFeaturesSource
import com.example.savefromNew.gifts.gift1.usecases.PreferencesStore
import com.example.savefromNew.subscription.interview.usecase.SurveyViewedStore
import com.example.savefromNew.subscription.usecases.geo.GeoRestrictionChecker
import com.example.savefromNew.subscription.usecases.geo.IsGeoRuUseCase
import com.galvivik.ads.AdsProvider
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import moxy.MvpPresenter
import moxy.presenterScope
import net.galvivik.helper.utils_api.subscription.SubscriptionApi
import net.galvivik.helper.utils_api.subscription.SubscriptionStatus

class SubscriptionPricesPresenter(
    val context: Context,
    arguments: Bundle,
    private val analyticsManager: AnalyticsManager,
    val getActiveFeatureUseCase: SavedFeaturesSource,
    val isNeedShowGift1UseCase: PreferencesStore,
    private val isGeoRuUseCase: IsGeoRuUseCase,
    private val isGeoTierOneUseCase: GeoRestrictionChecker,
    val advertising: AdsProvider,
    val getSurveyViewedUseCase: SurveyViewedStore,
    private val subscription: SubscriptionApi,
) : MvpPresenter<SubscriptionPricesView>() {

    /**
     * A missing key gives an empty string, which matches no redirect branch in onFirstViewAttach,
     * so no redirect-specific buttons are set.
     */
    val redirectFrom: String = arguments.getString("argument_redirect_from") ?: ""
    /**
     * Selects the discount string resources in formatPrices and the discount price arrays in the
     * geo flow. It defaults to false when the argument is absent.
     */
    val isDiscountAvailable: Boolean = arguments.getBoolean("argument_is_discount_available", false)

    // Identifier of the currently selected payment plan
    var paywallState = 4015986
    /**
     * Only the geo flow writes this. Until its first emission it stays false, so onPlanClick picks
     * the non-RU payment state.
     */
    var isGeoRu = false
    private var isGeoTierOne = false

    /**
     * The chosen state depends only on the geo flag, not on which plan view was tapped; the view
     * decides only the colors.
     */
    fun onPlanClick(view: View) {
        paywallState = if (isGeoRu) {
            PAYWALL_STATE_PAYMENT_SYSTEM_GEORU
        } else {
            PAYWALL_STATE_APP_PAYMENT_SYSTEM
        }

        applyPlanColors(view)
    }

    /**
     * For cl_one_month the title gets background_primary at full alpha 0xFF and the plan title
     * gets text_primary at 0x33. Any other view swaps both the colors and the alphas.
     */
    fun applyPlanColors(view: View) {
        val context = view.context
        val (background, planBackground) = if (view.id == R.id.cl_one_month) {
            ContextCompat.getColor(context, R.color.background_primary) to
                    ContextCompat.getColor(context, R.color.text_primary)
        } else {
            ContextCompat.getColor(context, R.color.text_primary) to
                    ContextCompat.getColor(context, R.color.background_primary)
        }
        val titleAlpha = if (view.id == R.id.cl_one_month) {
            0xFF
        } else {
            0x33
        }
        val planTitleAlpha = if (view.id == R.id.cl_one_month) {
            0x33
        } else {
            0xFF
        }

        viewState.updateContractViewsColor(
            titleAlpha = titleAlpha,
            titleTextColor = background,
            planTitleAlpha = planTitleAlpha,
            planTitleTextColor = planBackground,
        )
    }

    companion object {

        private const val PAYWALL_STATE_PAYMENT_SYSTEM_GEORU = 9
        private const val PAYWALL_STATE_APP_PAYMENT_SYSTEM = 4017628

        // Payment system the build was made for ("web", "hms", ...)
        private const val PAYMENT_SYSTEM = "web"

        /**
         * Each price array holds two entries, which are formatted in order and passed to
         * showPlanOptions. The USD arrays hold Doubles, and the RUB arrays hold Ints that are
         * formatted with the _ru string resources.
         */
        private val fullPricesUsd = arrayOf(5.99, 3.99)
        private val discountPricesUsd = arrayOf(2.99, 1.99)
        private val fullPricesRuB = arrayOf(399, 299)
        private val discountPricesRuB = arrayOf(199, 159)

        /**
         * This extension lives in the companion, so it takes the presenter explicitly to read
         * isGeoRu, isDiscountAvailable and context. Example: non-RU without discount turns 5.99
         * into getString(R.string.paywall_price, 5.99), while RU with discount turns 199 into
         * getString(R.string.paywall_price_off_ru, 199).
         */
        private fun <T: Any> Array<out T>.formatPrices(presenter: SubscriptionPricesPresenter): Array<String> {
            return Array(this.size) { i ->
                val price = this[i]
                val priceTextId = when {
                    presenter.isGeoRu -> {
                        when {
                            presenter.isDiscountAvailable -> R.string.paywall_price_off_ru
                            else -> R.string.paywall_price_ru
                        }
                    }
                    else -> {
                        when {
                            presenter.isDiscountAvailable -> R.string.paywall_price_off
                            else -> R.string.paywall_price
                        }
                    }
                }
                presenter.context.getString(priceTextId, price)
            }
        }
    }

    /**
     * Tracks the close event that pairs with the open event tracked in onFirstViewAttach.
     */
    override fun onDestroy() {
        analyticsManager.track("subscription_trial_close", emptyMap())
    }

    override fun onFirstViewAttach() {
        analyticsManager.track("subscription_trial_open", emptyMap())

        // Each geo emission rebuilds the prices and the notice. isGeoRu is set before formatPrices
        // reads it, and a false emission leaves paywallState unchanged.
        isGeoRuUseCase.isGeoRu()
            .onEach { geoRu ->
                isGeoRu = geoRu
                if (geoRu) {
                    paywallState = PAYWALL_STATE_PAYMENT_SYSTEM_GEORU
                }
                val planPrices = when {
                    geoRu -> fullPricesRuB
                    else -> fullPricesUsd
                }
                // Without a discount, the discount slot repeats the full prices. With a discount,
                // non-RU shows 5.99/3.99 beside 2.99/1.99, and RU shows 399/299 beside 199/159.
                val discountPlanPrices = when {
                    isDiscountAvailable && !geoRu -> discountPricesUsd
                    isDiscountAvailable && geoRu -> discountPricesRuB
                    else -> planPrices
                }

                viewState.showPlanOptions(
                    isDiscountAvailable,
                    planPrices.formatPrices(this),
                    discountPlanPrices.formatPrices(this),
                )

                // With PAYMENT_SYSTEM set to web, this reduces to geoRu.
                val showAgreement = geoRu && (
                        PAYMENT_SYSTEM == "web" ||
                                PAYMENT_SYSTEM == "hms"
                        )
                if (showAgreement) {
                    val agreementSpannableText = context.getString(R.string.paywall_agreement)
                    val agreementDialogText = context.getString(R.string.paywall_agreement_hint)
                    viewState.showSubscriptionNotice(true, agreementSpannableText, agreementDialogText)
                    // The button starts disabled with background_menu until the agreement checkbox
                    // calls onCheckedChanged(true).
                    applyBackgroundMode(false)
                } else {
                    // The notice texts are empty when it is hidden, and the button state is left
                    // unchanged here.
                    viewState.showSubscriptionNotice(false, "", "")
                }
            }
            .launchIn(presenterScope)

        // combine waits until both flows have emitted once, then re-runs the block on each new
        // value from either one, setting the layout and buttons again every time.
        combine(
            getActiveFeatureUseCase.observeFeatures(),
            isGeoTierOneUseCase.isGeoTierOne(),
        ) { features, isGeoTierOne ->
            isGeoTierOne to features
        }
            .onEach { (isGeoTierOne, features) ->
                this.isGeoTierOne = isGeoTierOne
                // prices_a is tested first, so it wins when both variants are present; if neither
                // is present, the default container is used.
                val layoutResId = if (features.contains("feature_subscription_prices_a")) {
                    R.layout.container_subscription_prices_a
                } else if (features.contains("feature_subscription_prices_b")) {
                    R.layout.container_subscription_prices_b
                } else {
                    R.layout.container_subscription_prices
                }
                viewState.setContainerLayout(layoutResId)

                // Any other redirectFrom value, including the empty default, leaves the redirect
                // buttons untouched.
                when (redirectFrom) {
                    "subscription_upgrade_to_pro_click",
                    "subscription_increase_speed_click" -> {
                        // Both checks depend only on the build constant; with web, the sign-in
                        // button is shown and Continue is visible.
                        val showPriceList = PAYMENT_SYSTEM == "web" ||
                                PAYMENT_SYSTEM == "hms"
                        if (showPriceList) {
                            viewState.showSignInButton()
                        }
                        viewState.setContinueButtonVisibility(PAYMENT_SYSTEM == "web")
                    }
                    "subscription_quality_download_pro_click" -> {
                        // Tier-one geo gets a watch-ads button whose text includes the lowercased
                        // feature name, while other geos get a gift offer with free-download and
                        // watch-ads texts. Rewarded-video availability is read once per emission,
                        // so it is only refreshed when the flows emit again.
                        if (isGeoTierOne) {
                            val text = context.getString(R.string.quality_download).lowercase()
                            val isRewardedVideoAvailable = advertising.isRewardedVideoAvailable()
                            val promoCodeText = context.getString(R.string.paywall_watch_ads_and_download, text)
                            viewState.setWatchAdsButtonVisibilityAndText(isRewardedVideoAvailable, promoCodeText)
                        } else {
                            val isRewardedVideoAvailable = advertising.isRewardedVideoAvailable()
                            val freeDownloadText = context.getString(R.string.paywall_free_download)
                            val watchAdsText = context.getString(R.string.paywall_or_watch_ads)
                            viewState.showGiftOffer(isRewardedVideoAvailable, freeDownloadText, watchAdsText)
                        }
                    }
                    "subscription_try_conversion_click" -> {
                        // Same split as the quality branch, using the convert-to-MP3 text.
                        if (isGeoTierOne) {
                            val text = context.getString(R.string.files_convert_to_mp3).lowercase()
                            val isRewardedVideoAvailable = advertising.isRewardedVideoAvailable()
                            val promoCodeText = context.getString(R.string.paywall_watch_ads_and_download, text)
                            viewState.setWatchAdsButtonVisibilityAndText(isRewardedVideoAvailable, promoCodeText)
                        } else {
                            val isRewardedVideoAvailable = advertising.isRewardedVideoAvailable()
                            val freeConvertText = context.getString(R.string.paywall_free_convert)
                            val watchAdsText = context.getString(R.string.paywall_or_watch_ads)
                            viewState.showGiftOffer(isRewardedVideoAvailable, freeConvertText, watchAdsText)
                        }
                    }
                }
            }.launchIn(presenterScope)

        // The initial value comes from the build constant. Each subscription status emission then
        // overwrites it, enabling Continue for any status except NONE.
        viewState.setContinueEnabled(PAYMENT_SYSTEM == "web" || PAYMENT_SYSTEM == "hms")
        subscription.status.onEach {
            viewState.setContinueEnabled(it != SubscriptionStatus.NONE)
        }.launchIn(presenterScope)
    }

    // The RU agreement checkbox: ticking it enables Start Pro.
    fun onCheckedChanged(isChecked: Boolean) = applyBackgroundMode(isChecked)

    /**
     * true selects background_pro and false selects background_menu.
     */
    private fun applyBackgroundMode(isPaywallFlow: Boolean) {
        // The same flag also enables the button, so false both disables it and shows
        // background_menu.
        val bgColorResId = if (isPaywallFlow) {
            R.color.background_pro
        } else {
            R.color.background_menu
        }
        viewState.setButtonEnabledAndColors(isPaywallFlow, bgColorResId)
    }
}
