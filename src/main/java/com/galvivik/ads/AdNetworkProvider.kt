/*
 * Implements AdsProvider on top of two ad SDKs: Google Mobile Ads for the banner built in
 * showAdMobBanner, and IronSource's static API for banners, interstitials and rewarded video. The
 * class keeps no state of its own, and every IronSource method is a direct pass-through, so
 * initIronSource has to run first and the activity must forward onPause and onResume. Two private
 * adapters turn SDK listener events into the narrower AdsProvider callbacks.
 */
package com.galvivik.ads

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import com.example.savefromNew.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.IronSourceBannerLayout
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.sdk.InterstitialListener
import com.ironsource.mediationsdk.sdk.RewardedVideoListener

class AdNetworkProvider : AdsProvider {

    override fun initAds(context: Context) {
        MobileAds.initialize(context)
    }

    override fun showAdMobBanner(viewGroup: ViewGroup) {
        val adRequest = AdRequest.Builder().build()
        val adView = AdView(viewGroup.context)
        adView.setAdSize(AdSize.BANNER)
        adView.adUnitId = adView.context.getString(R.string.admob_banner)
        adView.loadAd(adRequest)
        // Index 0 places the banner before any existing children, so in a vertical LinearLayout it
        // appears on top. Loading has already started before the view is attached.
        viewGroup.addView(adView, 0, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
    }

    override fun initIronSource(activity: Activity) {
        // Banner, interstitial and rewarded video are all registered in this single init call.
        IronSource.init(activity, activity.getString(R.string.iron_source_key), IronSource.AD_UNIT.BANNER,
                IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.REWARDED_VIDEO)
    }

    override fun setInterstitialListener(callback: AdsProvider.InterstitialCallback) {
        // A new adapter replaces any listener set earlier, so only the latest callback receives
        // events.
        IronSource.setInterstitialListener(InterstitialListenerAdapter(callback))
    }

    override fun removeInterstitialListener() {
        IronSource.removeInterstitialListener()
    }

    override fun loadInterstitial() {
        IronSource.loadInterstitial()
    }

    override fun setRewardedVideoListener(callback: AdsProvider.RewardedVideoCallback) {
        IronSource.setRewardedVideoListener(RewardedVideoListenerAdapter(callback))
    }

    override fun showIronSourceBanner(activity: Activity, viewGroup: ViewGroup) {
        val banner: IronSourceBannerLayout = IronSource.createBanner(activity, ISBannerSize.BANNER)
        // Unlike the Mobile Ads banner, this one is appended after the existing children, and it
        // is attached before loadBanner is called.
        viewGroup.addView(banner, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        IronSource.loadBanner(banner)
    }

    override fun showRewardedVideo() {
        IronSource.showRewardedVideo()
    }

    override fun isRewardedVideoAvailable(): Boolean {
        return IronSource.isRewardedVideoAvailable()
    }

    override fun showInterstitial() {
        IronSource.showInterstitial()
    }

    override fun onPause(activity: Activity) {
        IronSource.onPause(activity)
    }

    override fun onResume(activity: Activity) {
        IronSource.onResume(activity)
    }

    /**
     * Only the ready and closed events reach the callback. Load and show failures are dropped, so
     * a caller waiting on onAdReady gets no signal when loading fails.
     */
    private class InterstitialListenerAdapter(private val callback: AdsProvider.InterstitialCallback) : InterstitialListener {
        override fun onInterstitialAdReady() {
            callback.onAdReady()
        }

        override fun onInterstitialAdLoadFailed(error: IronSourceError) {}

        override fun onInterstitialAdOpened() {}

        override fun onInterstitialAdClosed() {
            callback.adClosed()
        }

        override fun onInterstitialAdShowSucceeded() {}

        override fun onInterstitialAdShowFailed(error: IronSourceError) {}

        override fun onInterstitialAdClicked() {}
    }

    /**
     * Only the opened and closed events are forwarded. Availability changes and rewards are
     * ignored, so callers must poll isRewardedVideoAvailable.
     */
    private class RewardedVideoListenerAdapter(private val callback: AdsProvider.RewardedVideoCallback) : RewardedVideoListener {
        override fun onRewardedVideoAvailabilityChanged(isAvailable: Boolean) {}

        override fun onRewardedVideoAdOpened() {
            callback.onAdOpened()
        }

        override fun onRewardedVideoAdClosed() {
            callback.adClosed()
        }

        override fun onRewardedVideoAdStarted() {}

        override fun onRewardedVideoAdEnded() {}

        override fun onRewardedVideoAdRewarded(placement: Placement) {}

        override fun onRewardedVideoAdShowFailed(error: IronSourceError) {}

        override fun onRewardedVideoAdClicked(placement: Placement) {}
    }
}
