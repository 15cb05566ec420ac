/*
 * Handles both gift dialog buttons and picks the behaviour from the action code given at
 * construction. The get-gift code opens the subscription popup in gift mode and then closes the
 * dialog. Any other code stores the banner flag as true and closes the dialog only after that
 * write emits.
 */
package com.example.savefromNew.gifts.gift1

import android.view.View
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import moxy.presenterScope

class DiscountButtonListener(
    private val fragment: GiftDiscountDialogFragment,
    private val clickAction: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (clickAction) {
            CLICK_ACTION_GET_GIFT -> {
                fragment.presenter.apply {
                    viewState.showSubscriptionPopup("subscription_gift_popup_click", true)
                    viewState.close()
                }
            }
            else -> {
                fragment.presenter.apply {
                    // Because close runs in onEach, the dialog stays open until the DataStore
                    // write emits. The flow runs in presenterScope, so it is cancelled if the
                    // presenter is destroyed first.
                    setIsNeedShowGiftBannerUseCase.setNeedShowGiftBanner(true).onEach { clickNoThanks(this) }.launchIn(presenterScope)
                }
            }
        }
    }

    companion object {
        const val CLICK_ACTION_GET_GIFT = 0
        /**
         * Only 0 is matched explicitly, so this value takes the else branch.
         */
        const val CLICK_ACTION_NO_THANKS = 1
    }
}
