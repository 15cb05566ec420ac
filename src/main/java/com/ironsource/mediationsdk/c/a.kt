package com.ironsource.mediationsdk.c

import com.ironsource.mediationsdk.logger.IronLog

object a {
    @JvmStatic
    fun <T> a(a: T?, b: T?): T? {
        return if (a == null) b else a
    }


    // checks that variable is not null. if null output error log returns false, true otherwise
    @JvmStatic
    fun a(variable: Any?, errorMessage: String): Boolean {
        return if (variable != null) {
            true
        } else {
            IronLog.API.error(errorMessage)
            false
        }
    }


}
