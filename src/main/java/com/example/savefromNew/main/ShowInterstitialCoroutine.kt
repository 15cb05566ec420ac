/*
 * Reacts to each subscription state. NONE turns badges off, and if the presenter is not subscribed
 * it shows an interstitial ad and then sets isPremiumUser.
 */
package com.example.savefromNew.main

import net.galvivik.helper.utils_api.subscription.SubscriptionState

class ShowInterstitialCoroutine(
  private val presenter: MainPresenter,
) : suspend (SubscriptionState) -> Unit {
  override suspend operator fun invoke(it: SubscriptionState) {
    if (it == SubscriptionState.NONE) {
      presenter.isBadgesEnabled = false
    }

    // This reads the presenter's own flag, not the state passed in.
    if (!presenter.isSubscribed) {
      presenter.advertising.showInterstitial()
      presenter.isPremiumUser = true
    }
  }
}
