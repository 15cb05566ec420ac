package com.example.savefromNew.subscription

import android.Manifest
import android.app.AppOpsManager
import android.content.Intent
import android.view.View
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.DialogFragment
import com.example.savefromNew.Phone
import com.example.savefromNew.R
import com.example.savefromNew.main.MainActivity
import com.example.savefromNew.onboarding.usecases.FirstLaunchPrefs
import com.example.savefromNew.subscription.usecases.geo.GetAndSaveGeoUseCase
import com.galvivik.ads.AdsProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.galvivik.helper.utils_api.features.Feature
import net.galvivik.helper.utils_api.features.FeatureFlags
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

/** The main screen opened as on a later launch, with the features the remote config would have switched on. */
object Start {
    fun save(vararg p: Preferences.Pair<*>) = runBlocking { GlobalContext.get().get<DataStore<Preferences>>().edit { it.putAll(*p) } }
    fun <T> read(key: Preferences.Key<T>) = runBlocking { GlobalContext.get().get<DataStore<Preferences>>().data.first()[key] }

    fun main(vararg features: Feature = arrayOf(Feature.SUBSCRIPTION), intent: Intent? = null): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ShadowEnvironment.addExternalDir("sdcard") // shared storage, all-files access allowed
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED)
        save(FirstLaunchPrefs.FIRST_LAUNCH_KEY to false, FeatureFlags.featuresKey to features.map { it.key }.toSet())
        return Phone.open(MainActivity::class.java, intent)
    }

    /** [main] once the app saved the country the backend stand-in gives: Russia. */
    fun russia(): MainActivity {
        System.setProperty("subscription.standin.geo", "RU")
        return main().also { assertTrue(Phone.waitUntil { read(GetAndSaveGeoUseCase.geoCodeKey) == "RU" }) }
    }

    /** The newest dialog of [type] that [main] shows. */
    fun <T : DialogFragment> dialog(main: MainActivity, type: Class<T>): T {
        val shown = { main.supportFragmentManager.fragments.lastOrNull { type.isInstance(it) && (it as DialogFragment).dialog?.isShowing == true } }
        assertTrue(type.simpleName + main.supportFragmentManager.fragments, Phone.waitUntil { shown() != null })
        return type.cast(shown())
    }

    fun paywall(main: MainActivity): SubscriptionPricesDialog {
        val upgrade = main.findViewById<View>(R.id.tv_pro_version)
        assertTrue(Phone.waitUntil { upgrade.isShown })
        upgrade.performClick()
        return dialog(main, SubscriptionPricesDialog::class.java)
    }

    /** Call before [main]: the returned call closes an interstitial as the ad network would. */
    fun interstitials(): () -> Unit {
        val real = GlobalContext.get().get<AdsProvider>()
        var listener: AdsProvider.InterstitialCallback? = null
        loadKoinModules(module { single<AdsProvider> { object : AdsProvider by real {
            override fun setInterstitialListener(callback: AdsProvider.InterstitialCallback) { listener = callback }
        } } })
        return {
            assertTrue(Phone.waitUntil { listener != null })
            listener!!.onAdReady()
            Phone.waitUntil(500) { false }
            listener!!.adClosed()
        }
    }

    fun texts(dialog: DialogFragment) = Phone.texts(dialog.dialog!!.window!!.decorView)

    fun click(dialog: DialogFragment, id: Int) = dialog.dialog!!.findViewById<View>(id).performClick()
}
