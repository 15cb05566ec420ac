// Stand-in for the IronSource mediation SDK (plain): no ad ever loads by itself. It keeps the listeners the app sets,
// so that only a test calls them, and a rewarded video is available only after a test's own call says so.
package com.ironsource.mediationsdk

import android.app.Activity
import android.widget.FrameLayout
import com.ironsource.mediationsdk.sdk.InterstitialListener
import com.ironsource.mediationsdk.sdk.RewardedVideoListener

object IronSource {
    @JvmField var interstitialListener: InterstitialListener? = null
    @JvmField var rewardedVideoListener: RewardedVideoListener? = null
    @JvmField var rewardedVideoAvailable = false

    enum class AD_UNIT { REWARDED_VIDEO, INTERSTITIAL, OFFERWALL, BANNER }

    @JvmStatic
    fun init(activity: Activity, appKey: String, vararg adUnits: AD_UNIT) {}

    @JvmStatic
    fun setInterstitialListener(listener: InterstitialListener) { interstitialListener = listener }

    @JvmStatic
    fun removeInterstitialListener() { interstitialListener = null }

    @JvmStatic
    fun loadInterstitial() {}

    @JvmStatic
    fun showInterstitial() {}

    @JvmStatic
    fun setRewardedVideoListener(listener: RewardedVideoListener) { rewardedVideoListener = listener }

    @JvmStatic
    fun showRewardedVideo() {}

    @JvmStatic
    fun isRewardedVideoAvailable() = rewardedVideoAvailable

    @JvmStatic
    fun createBanner(activity: Activity, size: ISBannerSize) = IronSourceBannerLayout(activity)

    @JvmStatic
    fun loadBanner(banner: IronSourceBannerLayout) {}

    @JvmStatic
    fun onPause(activity: Activity) {}

    @JvmStatic
    fun onResume(activity: Activity) {}
}

class ISBannerSize private constructor() {
    companion object {
        @JvmField
        val BANNER = ISBannerSize()
    }
}

/** Stays empty: no banner ever loads into it. */
class IronSourceBannerLayout(activity: Activity) : FrameLayout(activity)
