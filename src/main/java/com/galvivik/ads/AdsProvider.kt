/*
 * Declares the ad operations the app calls, split into a Mobile Ads banner path and an IronSource
 * path for banners, interstitials and rewarded video, plus lifecycle hooks. The two nested
 * callback interfaces carry only ready, opened and closed events back to callers.
 */
package com.galvivik.ads

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

/**
 * Abstracts AdMob and IronSource SDK calls.
 */
interface AdsProvider {
    fun initAds(context: Context)
    fun showAdMobBanner(viewGroup: ViewGroup)
    fun initIronSource(activity: Activity)
    fun showIronSourceBanner(activity: Activity, viewGroup: ViewGroup)
    fun setInterstitialListener(callback: InterstitialCallback)
    fun removeInterstitialListener()
    fun loadInterstitial()
    fun showInterstitial()
    fun setRewardedVideoListener(callback: RewardedVideoCallback)
    fun showRewardedVideo()
    fun isRewardedVideoAvailable(): Boolean
    fun onResume(activity: Activity)
    fun onPause(activity: Activity)

    interface InterstitialCallback {
        fun onAdReady()
        fun adClosed()
    }

    interface RewardedVideoCallback {
        fun onAdOpened()
        fun adClosed()
    }
}

// Other names callers use for the same type
typealias Advertising = AdsProvider
