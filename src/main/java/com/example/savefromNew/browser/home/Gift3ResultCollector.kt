/*
 * Applies a combined gift state to the home view, reading the pair in the order
 * Gift3CombineFunction builds it: both banner flags come from the active flag, and a discount
 * dialog may follow.
 */
package com.example.savefromNew.browser.home

import com.example.savefromNew.gifts.gift3.GiftDiscountDialogFragment

internal class Gift3ResultCollector(
    private val presenter: HomePresenter
) {
    suspend operator fun invoke(state: Pair<Boolean, Boolean>) {
        val (isActive, shouldShowDialog) = state
        presenter.viewState.setGiftBannerVisibility(isActive)
        presenter.viewState.setBannerVisibility(!isActive)
        // A new dialog instance is built for each true value received.
        if (shouldShowDialog) {
            presenter.viewState.showFragment(GiftDiscountDialogFragment())
        }
    }
}
