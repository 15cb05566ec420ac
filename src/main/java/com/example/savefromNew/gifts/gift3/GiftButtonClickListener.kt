/*
 * Handles clicks on the gift dialog's two buttons through the fragment's presenter. Both choices
 * write the banner flag and then close the dialog.
 */
package com.example.savefromNew.gifts.gift3

import android.view.View
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import moxy.presenterScope

// action 0 is "get discount", any other value is "no thanks"
class GiftButtonClickListener(
    private val fragment: GiftDiscountDialogFragment,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // The popup and the close run once for each emitted value, after the flag is
                // written. If the flow emits nothing, the dialog stays open.
                fragment.presenter.setIsNeedShowGiftBannerUseCase.setNeedShowBanner(false).onEach {
                    fragment.presenter.viewState.showSubscriptionPopup("subscription_gift_popup_click", isGiftFlow = true)
                    fragment.presenter.viewState.close()
                }.launchIn(fragment.presenter.presenterScope)
            }
            else -> {
                // Declining keeps the gift banner pending by setting the flag to true.
                fragment.presenter.setIsNeedShowGiftBannerUseCase.setNeedShowBanner(true).onEach {
                    fragment.presenter.viewState.close()
                }.launchIn(fragment.presenter.presenterScope)
            }
        }
    }
}
