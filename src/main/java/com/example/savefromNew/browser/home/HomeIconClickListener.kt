/*
 * Maps a fixed click type to a home presenter action when the view is clicked.
 */
package com.example.savefromNew.browser.home

import android.view.View

 class HomeIconClickListener(
    private val clickType: Int,
    private val owner: HomeFragment,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Type 0 calls the view state directly, and any unlisted type passes the clicked view's id
        // on.
        when (clickType) {
            0 -> owner.presenter.viewState.showSettingsDialog()
            1 -> owner.presenter.onHomeAcceptClick()
            2 -> owner.presenter.onHomeUpgradeBannerClick()
            3 -> owner.presenter.onHomeGiftBannerClick()
            else -> owner.presenter.onSocialIconClicked(v.id)
        }
    }
}
