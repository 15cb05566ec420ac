/*
 * Presenter for the gift discount dialog. On its first view attach it logs that the popup opened,
 * records the show time and turns the gift banner flag off. Button clicks use the public banner
 * use case directly.
 */
package com.example.savefromNew.gifts.gift3

import android.os.Bundle
import com.example.savefromNew.common.analytics.AnalyticsManager
import com.example.savefromNew.gifts.gift3.usecases.SetGift3TimestampUseCase
import com.example.savefromNew.gifts.gift3.usecases.SetNeedShowGift3BannerUseCase
import kotlinx.coroutines.flow.launchIn
import moxy.MvpPresenter
import moxy.presenterScope

class Gift3DiscountPresenter(
    arguments: Bundle,
    private val analyticsManager: AnalyticsManager,
    private val setShowGiftTimeUseCase: SetGift3TimestampUseCase,
    val setIsNeedShowGiftBannerUseCase: SetNeedShowGift3BannerUseCase,
) : MvpPresenter<GiftDiscountView>() {

    /**
     * If the argument is missing, the analytics event gets an empty string.
     */
    private val redirectFrom = arguments.getString("argument_redirect_from").orEmpty()

    override fun onFirstViewAttach() {
        analyticsManager.track(
            "subscription_gift_popup_open",
            mapOf(
                "redirect_from" to redirectFrom,
            ),
        )
        // Both flows run in presenterScope, so they are cancelled if the presenter is destroyed
        // before they complete.
        setShowGiftTimeUseCase.setShowTimestamp(System.currentTimeMillis()).launchIn(presenterScope)
        setIsNeedShowGiftBannerUseCase.setNeedShowBanner(false).launchIn(presenterScope)
    }
}
