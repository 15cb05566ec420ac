package com.example.savefromNew.files.children.video

import net.galvivik.helper.utils_api.subscription.SubscriptionStatus

/**
 * Convert button: without a subscription, while a rewarded video is available, the subscription
 * dialog is offered (a shown rewarded video starts the conversion later); otherwise the selected
 * videos are converted at once and select mode ends.
 */
class CheckConvertEnableAction(private val presenter: VideoPresenter) : suspend (SubscriptionStatus) -> Unit {

    override suspend fun invoke(subscriptionStatus: SubscriptionStatus) {
        if (
            subscriptionStatus == SubscriptionStatus.INACTIVE &&
            presenter.advertising.isRewardedVideoAvailable()
        ) {
            presenter.viewState.showSubscriptionDialog("subscription_try_conversion_click")
        } else {
            VideoPresenter.enqueueConvertWork(presenter)
            presenter.clearSelection()
        }
    }
}
