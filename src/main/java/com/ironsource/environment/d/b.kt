/*
 * Reads the values for the init key list through r and returns that object as is.
 */
package com.ironsource.environment.d

import com.ironsource.mediationsdk.r
import org.json.JSONObject

class b {
    private val mInitKeyList = ArrayList(com.ironsource.environment.d.a().a)

    private val mGlobalDataReader = r()

    fun a(): JSONObject = mGlobalDataReader.a(mInitKeyList)
}
