package com.ironsource.c

import com.ironsource.sdk.utils.SDKUtils

/**
 * Contains the version numbers of the IronSource SDKs.
 */
object b {

    /**
     * Returns the SDK version number.
     */
    @JvmStatic fun a(): String = SDKUtils.getSDKVersion()

    /**
     * Returns the version number of the Open Measurement library.
     */
    @JvmStatic fun b(): String = com.ironsource.sdk.e.a.a.a

    /**
     * Returns a fixed version string.
     */
    @JvmStatic fun c() = "7"
}
