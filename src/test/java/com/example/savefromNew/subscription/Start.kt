package com.example.savefromNew.subscription

import android.Manifest
import android.content.Intent
import android.view.View
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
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
    val settings get() = GlobalContext.get().get<DataStore<Preferences>>()
    fun save(vararg p: Preferences.Pair<*>) = runBlocking { settings.edit { it.putAll(*p) } }
    fun <T> read(key: Preferences.Key<T>) = runBlocking { settings.data.first()[key] }

    fun main(vararg features: Feature = arrayOf(Feature.SUBSCRIPTION), intent: Intent? = null): MainActivity {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        ShadowEnvironment.addExternalDir("sdcard") // a phone with shared storage, its access allowed
        save(FirstLaunchPrefs.FIRST_LAUNCH_KEY to false, FeatureFlags.featuresKey to features.map { it.key }.toSet())
        return Phone.open(MainActivity::class.java, intent)
    }

    /** [main] where the backend stand-in places the phone in Russia, once the app saved that. */
    fun russia(): MainActivity {
        System.setProperty("subscription.standin.geo", "RU")
        return main().also { assertTrue(Phone.waitUntil { read(GetAndSaveGeoUseCase.geoCodeKey) == "RU" }) }
    }

    /** The newest dialog of [type] the activity shows, once its view is up. */
    fun <T : DialogFragment> FragmentActivity.dialog(type: Class<T>): T {
        assertTrue(type.simpleName, Phone.waitUntil { supportFragmentManager.fragments.any { type.isInstance(it) && it.view != null } })
        return type.cast(supportFragmentManager.fragments.last { type.isInstance(it) })
    }

    fun paywall(main: MainActivity): SubscriptionPricesDialog {
        val upgrade = main.findViewById<View>(R.id.tv_pro_version)
        assertTrue(Phone.waitUntil { upgrade.isShown })
        upgrade.performClick()
        return main.dialog(SubscriptionPricesDialog::class.java)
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

    fun texts(dialog: DialogFragment): List<String> = Phone.texts(dialog.dialog!!.window!!.decorView)

    fun click(dialog: DialogFragment, id: Int) = dialog.requireView().findViewById<View>(id).performClick()
}
