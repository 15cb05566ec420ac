/*
 * Produces token data. The constructor loads the token key list, and a() reads those keys through
 * r.a and then replaces the "md" object using the companion's a.
 */
package com.ironsource.environment.f

import com.ironsource.mediationsdk.r
import org.json.JSONObject

class b {
    private val mTokenKeyList: Array<String>

    companion object {
        @JvmStatic
        fun a(data: JSONObject): JSONObject {
            val mediationData = data.optJSONObject("md")
            com.ironsource.environment.c.b.a(mediationData)?.let { formattedMediationData ->
                data.put("md", formattedMediationData)
            }
            return data
        }
    }

    init {
        mTokenKeyList = com.ironsource.environment.f.a.a()
        r()
    }

    fun a(): JSONObject = a(r.a(mTokenKeyList))
}
