// Stand-in for Huawei AGConnect's instance holder: keeps the application context the SDK reads resources from.
package com.huawei.agconnect

import android.content.Context

class AGConnectInstance private constructor(val context: Context) {
    companion object {
        @Volatile
        private var instance: AGConnectInstance? = null

        @JvmStatic
        fun initialize(context: Context) {
            instance = AGConnectInstance(context.applicationContext ?: context)
        }

        @JvmStatic
        fun getInstance(): AGConnectInstance = checkNotNull(instance) { "AGConnectInstance.initialize was not called" }
    }
}
