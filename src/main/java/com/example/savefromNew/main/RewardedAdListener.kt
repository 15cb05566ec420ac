/*
 * Reacts to rewarded video events through MainPresenter. Opening the video sets isSubscribed.
 * Closing it stores the shown flag as true, then false after a delay, clears isSubscribed, shows
 * an interstitial to non-premium users and tracks the view.
 */
package com.example.savefromNew.main

import com.example.savefromNew.advertising.rewarded.usecases.SetRewardedVideoShowedBuildContinuation
import com.galvivik.ads.AdsProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import moxy.presenterScope

class RewardedAdListener(
    private val presenter: MainPresenter,
) : AdsProvider.RewardedVideoCallback {

    override fun onAdOpened() {
        presenter.isSubscribed = true
    }

    override fun adClosed() {
        // This write is launched without waiting, so the code below runs straight away, before it
        // finishes.
        flow(
            SetRewardedVideoShowedBuildContinuation(
                useCase = presenter.setRewardedVideoShowedUseCase,
                rewardedVideoShowed = true
            )
        )
            .flowOn(Dispatchers.IO)
            .launchIn(presenter.presenterScope)

        // The false write starts only after a 1000 ms delay, so the true value stays stored for at
        // least that long. Both writes run on the IO dispatcher.
        presenter.presenterScope.launch {
            delay(1000L)
            flow(
                SetRewardedVideoShowedBuildContinuation(
                    useCase = presenter.setRewardedVideoShowedUseCase,
                    rewardedVideoShowed = false
                )
            )
                .flowOn(Dispatchers.IO)
                .collect()
        }

        presenter.isSubscribed = false
        // Premium users get no interstitial after a rewarded video, but the analytics event is
        // still tracked.
        if (!presenter.isPremiumUser) {
            presenter.advertising.showInterstitial()
        }
        presenter.analyticsManager.track("rewarded_video_viewed", mapOf())
    }
}
