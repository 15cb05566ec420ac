// Stand-in for the AdMob SDK (plain): nothing is initialised, no ad ever loads.
package com.google.android.gms.ads

import android.content.Context
import android.widget.FrameLayout

object MobileAds {
    @JvmStatic
    fun initialize(context: Context) {}
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

class AdSize private constructor() {
    companion object {
        @JvmField
        val BANNER = AdSize()
    }
}

/** Stays empty: loadAd never loads a banner. */
class AdView(context: Context) : FrameLayout(context) {
    var adUnitId: String = ""

    fun setAdSize(adSize: AdSize) {}

    fun loadAd(request: AdRequest) {}
}
