/*
 * Builds auction data by reading the values for the auction key list through r. It then replaces
 * the "md" object with the result of com.ironsource.environment.c.b.a, but only when that result
 * is non-null.
 */
package com.ironsource.environment.a

import com.ironsource.mediationsdk.r
import org.json.JSONObject

class b {
    private val mAuctionKeyList = ArrayList(com.ironsource.environment.a.a().a)
    private val mGlobalDataReader = r()

    fun a(): JSONObject {
        val infoData = mGlobalDataReader.a(mAuctionKeyList)
        val mediationData = infoData.optJSONObject("md")
        com.ironsource.environment.c.b.a(mediationData)?.let { formattedMediationData ->
            infoData.put("md", formattedMediationData)
        }
        return infoData
    }
}
