/*
 * Supplies the WifiManager to Koin through the application context, not the Context resolved from
 * the scope.
 */
package com.example.savefromNew.common.di

import android.content.Context
import android.net.wifi.WifiManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object WifiManagerProvider : Function2<Scope, ParametersHolder, WifiManager> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): WifiManager {
        // Taking the application context keeps the manager from holding on to an Activity context.
        // The cast below throws if the lookup returns null.
        val applicationContext = scope.get<Context>().applicationContext
        val manager = applicationContext.getSystemService(Context.WIFI_SERVICE)
        return manager as WifiManager
    }
}
