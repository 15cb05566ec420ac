/*
 * Reads the values for the event key list through r and returns that object directly.
 */
package com.ironsource.environment.b

import com.ironsource.mediationsdk.r
import org.json.JSONObject

class b {
    private val mEventsKeyList = ArrayList(com.ironsource.environment.b.a().a)
    private val mGlobalDataReader = r()

    fun a(): JSONObject = mGlobalDataReader.a(mEventsKeyList)
}
