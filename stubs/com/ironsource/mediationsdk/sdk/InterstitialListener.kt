// Stand-in for the IronSource SDK's listener interfaces.
package com.ironsource.mediationsdk.sdk

import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.model.Placement

interface InterstitialListener {
    fun onInterstitialAdReady()
    fun onInterstitialAdLoadFailed(error: IronSourceError)
    fun onInterstitialAdOpened()
    fun onInterstitialAdClosed()
    fun onInterstitialAdShowSucceeded()
    fun onInterstitialAdShowFailed(error: IronSourceError)
    fun onInterstitialAdClicked()
}

interface RewardedVideoListener {
    fun onRewardedVideoAvailabilityChanged(isAvailable: Boolean)
    fun onRewardedVideoAdOpened()
    fun onRewardedVideoAdClosed()
    fun onRewardedVideoAdStarted()
    fun onRewardedVideoAdEnded()
    fun onRewardedVideoAdRewarded(placement: Placement)
    fun onRewardedVideoAdShowFailed(error: IronSourceError)
    fun onRewardedVideoAdClicked(placement: Placement)
}
