/*
 * Presenter for the gift discount dialog. It reads the redirect source from the fragment
 * arguments. On first view attach it records an open event, saves the current time as the gift
 * show time and clears the banner flag, running both writes in presenterScope. The banner use case
 * is public so the button listener can set the flag back to true.
 */
package com.example.savefromNew.gifts.gift1

import android.os.Bundle
import com.example.savefromNew.common.analytics.AnalyticsManager
import com.example.savefromNew.gifts.gift1.usecases.SetIsNeedShowGiftBannerUseCase
import com.example.savefromNew.gifts.gift1.usecases.SetShowGiftTimeUseCase
import kotlinx.coroutines.flow.launchIn
import moxy.MvpPresenter
import moxy.presenterScope

class Gift1DiscountPresenter(
    arguments: Bundle,
    private val analyticsManager: AnalyticsManager,
    private val setShowGiftTimeUseCase: SetShowGiftTimeUseCase,
    val setIsNeedShowGiftBannerUseCase: SetIsNeedShowGiftBannerUseCase,
) : MvpPresenter<Gift1DiscountView>() {

    /**
     * A missing argument becomes an empty string, so the analytics map never holds null.
     */
    private val redirectFrom = arguments.getString(GiftDiscountDialogFragment.ARGUMENT_REDIRECT_FROM) ?: ""

    /**
     * Moxy calls this once per presenter, not again when a recreated view reattaches.
     */
    override fun onFirstViewAttach() {
        analyticsManager.track(
            "subscription_gift_popup_open",
            mapOf("redirect_from" to redirectFrom)
        )
        setShowGiftTimeUseCase.setShowGiftTime(System.currentTimeMillis()).launchIn(presenterScope)
        setIsNeedShowGiftBannerUseCase.setNeedShowGiftBanner(false).launchIn(presenterScope)
    }

}
