/*
 * Ads are enabled for every build flavor except "web" and "noads", decided from
 * BuildConfig.FLAVOR.
 */
package com.example.savefromNew.common.utils

import com.example.savefromNew.BuildConfig

class FlavorConfig {
    val adsEnabled: Boolean = BuildConfig.FLAVOR != "web" && BuildConfig.FLAVOR != "noads"
}
