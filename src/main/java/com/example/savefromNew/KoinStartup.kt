/*
 * Configures the Koin application that startKoin passes in: it enables Android logging, registers
 * the App as the Android context and loads the modules.
 */
package com.example.savefromNew

import com.example.savefromNew.common.di.appModule
import com.example.savefromNew.common.di.commonModule
import com.example.savefromNew.common.di.DiModule.diModule
import com.galvivik.ads.adsModule
import net.galvivik.helper.remote_config.remoteConfigModule
import net.galvivik.helper.utils.mediaStorageModule
import net.galvivik.helper.utils.subscriptionModule
import net.galvivik.helper.utils_api.common.utilsModule
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication

class KoinStartup(val app: App) : (KoinApplication) -> Unit {
    override fun invoke(koinApplication: KoinApplication) {
        koinApplication.androidLogger()
        // Set before the modules load so that their definitions can resolve the Android context.
        koinApplication.androidContext(app)
        // Every service that App.onCreate resolves with get must be defined in one of these
        // modules, or resolving it fails at startup.
        koinApplication.modules(
            listOf(
                appModule,
                commonModule,
                diModule,
                adsModule,
                mediaStorageModule,
                utilsModule,
                subscriptionModule,
                remoteConfigModule
            )
        )
    }
}
