package com.example.savefromNew.subscription

import android.app.Activity
import android.content.*
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.*
import androidx.appcompat.app.AlertDialog
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.*
import androidx.fragment.app.DialogFragment
import com.example.savefromNew.*
import com.example.savefromNew.common.analytics.*
import com.example.savefromNew.gifts.gift1.GiftDiscountDialogFragment
import com.example.savefromNew.gifts.gift1.usecases.SetShowGiftTimeUseCase
import com.example.savefromNew.gifts.gift3.usecases.SetGift3TimestampUseCase
import com.example.savefromNew.main.MainActivity
import com.example.savefromNew.onboarding.usecases.FirstLaunchPrefs
import com.example.savefromNew.subscription.auth.another.SignInEmailDialog
import com.example.savefromNew.subscription.auth.google.SignInDialogFragment
import com.example.savefromNew.subscription.disableads.DisableAdsDialog
import com.example.savefromNew.subscription.interview.SurveyDialog
import com.example.savefromNew.subscription.interview.usecase.SurveyViewedStore
import com.example.savefromNew.subscription.payment.PaymentActivity
import com.example.savefromNew.subscription.payru.PayInRuDialog
import com.example.savefromNew.subscription.service.SubscriptionBackendStandIn
import com.example.savefromNew.subscription.usecases.SaveUserDataUseCase.Companion.emailKey
import com.example.savefromNew.subscription.usecases.SaveUserDataUseCase.Companion.invoiceIdKey
import com.example.savefromNew.subscription.usecases.geo.GetAndSaveGeoUseCase.Companion.geoCodeKey
import com.example.savefromNew.tooltips.TooltipDialog
import com.example.savefromNew.tooltips.usecases.TooltipsDataStore
import com.example.savefromNew.update.UpdateActivity
import com.example.savefromNew.update.UpdatePresenter
import com.galvivik.ads.AdsProvider
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import fi.iki.elonen.NanoHTTPD
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.galvivik.helper.utils_api.features.*
import net.galvivik.helper.utils_api.features.Feature.*
import net.galvivik.helper.utils_api.subscription.*
import net.galvivik.helper.utils_api.subscription.SubscriptionPreferences.STATUS
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.koin.core.context.*
import org.koin.dsl.module
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import com.example.savefromNew.gifts.gift3.GiftDiscountDialogFragment as Gift3Dialog

// The main screen opened as on a later launch, with the features the remote config would have switched on.
private val settings get() = GlobalContext.get().get<DataStore<Preferences>>()
fun save(vararg p: Preferences.Pair<*>) = runBlocking { settings.edit { it.putAll(*p) } }
fun <T> read(key: Preferences.Key<T>) = runBlocking { settings.data.first()[key] }

fun home(vararg features: Feature = arrayOf(SUBSCRIPTION), intent: Intent? = null): MainActivity {
    val app = RuntimeEnvironment.getApplication()
    ShadowEnvironment.addExternalDir("sdcard") // shared storage, all-files access allowed
    Phone.allowStorage()
    save(FirstLaunchPrefs.FIRST_LAUNCH_KEY to false, FeatureFlags.featuresKey to features.map { it.key }.toSet())
    return Phone.open(MainActivity::class.java, intent)
}

/** [home] once the app saved the country the backend stand-in gives: Russia. */
fun russia() = System.setProperty("subscription.standin.geo", "RU").let { home() }
    .also { assertTrue(Phone.waitUntil { read(geoCodeKey) == "RU" }) }

inline fun <reified T : DialogFragment> MainActivity.shows(): T {
    val shown = { supportFragmentManager.fragments.lastOrNull { it is T && it.dialog?.isShowing == true } as T? }
    assertTrue(T::class.simpleName, Phone.waitUntil { shown() != null })
    return shown()!!
}

fun paywall(main: MainActivity): SubscriptionPricesDialog {
    val upgrade = main.findViewById<View>(R.id.tv_pro_version)
    assertTrue(Phone.waitUntil { upgrade.isShown })
    upgrade.performClick()
    return main.shows<SubscriptionPricesDialog>()
}

/** Call before [home]: the returned call closes an interstitial as the ad network would. */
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

@RunWith(RobolectricTestRunner::class)
class SubscriptionJobsTest {
    @get:Rule val koin = KoinStopper()
    private val backend = SubscriptionBackendStandIn().startServing()
    private val invoices = FirebaseFirestore.getInstance().collection("subscriptions")

    @After fun stop() {
        backend.stopServing()
        System.clearProperty("subscription.standin.geo")
    }

    private fun shown(texts: () -> List<String>, vararg wanted: String) =
        assertTrue(Phone.waitUntil { texts().containsAll(wanted.toList()) })

    private fun continueWithout(vararg features: Feature = arrayOf(SUBSCRIPTION)) =
        home(*features).also { click(paywall(it), R.id.tv_continue_without_feature) }

    @Test
    fun russianPrices() {
        val main = russia()
        shown({ texts(paywall(main)) }, "399 RUB / month", "299 RUB / month")
    }

    @Test
    fun eachCardPicksItsOwnPlan() {
        val paywall = paywall(home())
        shown({ texts(paywall) }, "$3.99 / month")
        click(paywall, R.id.cl_one_month)
        click(paywall, R.id.btn_start_pro)
        assertEquals(4017630, Phone.openStarted()!!.intent.getIntExtra("extra_contract_id", 0))
    }

    @Test
    fun aPaidCheckoutSavesTheInvoiceButTheStatusStaysUnpaid() {
        click(paywall(home()), R.id.btn_start_pro)
        val payment = Phone.openStarted() as PaymentActivity
        val web = payment.findViewById<WebView>(R.id.wv_checkout)
        assertTrue(Phone.waitUntil { shadowOf(web).lastLoadedUrl?.endsWith("&sku4017628=1") == true })
        shadowOf(web).webViewClient.onPageStarted(web, "https://pay.store.example/ok?invoice_id=inv-7&invoiceContact_email=p@m.example", null)
        assertTrue(Phone.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val done = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(listOf("inv-7", "p@m.example"), listOf(read(invoiceIdKey), read(emailKey)))
        assertEquals("inv-7", invoices.whereEqualTo("email", "p@m.example").get().result.documents.single().getString("invoiceId"))
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(payment.isFinishing && Phone.waitUntil { read(STATUS) != null })
        assertEquals(Status.INACTIVE, runBlocking { GlobalContext.get().get<SubscriptionApi>().status.first() })
    }

    @Test
    fun inRussiaTheAssetTermsMustBeAcceptedFirst() {
        val paywall = paywall(russia())
        val start = paywall.dialog!!.findViewById<View>(R.id.btn_start_pro)
        assertTrue(Phone.waitUntil { paywall.dialog!!.findViewById<View>(R.id.cb_agreement).isShown && !start.isEnabled })
        click(paywall, R.id.tv_agreement)
        val terms = paywall.requireContext().assets.open("terms.txt").reader().readLines().joinToString("")
        shown({ ShadowDialog.getShownDialogs().flatMap { Phone.texts(it.window!!.decorView) } }, terms)
        click(paywall, R.id.cb_agreement)
        assertTrue(start.isEnabled)
    }

    private fun signIn(main: MainActivity, button: Int, email: String) {
        invoices.add(mapOf("invoiceId" to "inv-$email", "email" to email))
        backend.paidInvoices += "inv-$email"
        click(paywall(main), R.id.tv_sign_in)
        click(main.shows<SignInDialogFragment>(), button)
    }

    private fun pro(main: MainActivity) = Phone.waitUntil {
        read(STATUS) == "A" && main.findViewById<TextView>(R.id.tv_pro_version).text == main.getString(R.string.subscription_prefix)
    }

    @Test
    fun googleSignInOfAPaidEmailSavesItAndHomeShowsPro() {
        val main = home()
        signIn(main, R.id.btn_sign_in, "g@mail.example")
        val asked = shadowOf(main).nextStartedActivityForResult.intent
        shadowOf(main).receiveResult(asked, Activity.RESULT_OK, Intent().putExtra(GoogleSignIn.EXTRA_EMAIL, "g@mail.example"))
        assertTrue(pro(main))
        assertEquals("inv-g@mail.example", read(invoiceIdKey))
    }

    @Test
    fun emailSignInRefusesEmptyAndUnknownAddresses() {
        val main = home()
        signIn(main, R.id.btn_sign_in_with_email, "e@mail.example")
        val email = main.shows<SignInEmailDialog>().dialog as AlertDialog
        for (typed in listOf("", "no-address", "e@mail.example")) {
            ShadowToast.reset()
            email.findViewById<EditText>(R.id.et_email)!!.setText(typed)
            email.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            if ('@' !in typed) assertTrue(Phone.waitUntil { ShadowToast.getTextOfLatestToast() == main.getString(R.string.sign_in_error_subscription_by_email) })
        }
        assertTrue(pro(main))
    }

    @Test
    fun atStartAStoredEmailGetsItsInvoiceIdAndTheGeoIsSaved() {
        invoices.add(mapOf("invoiceId" to "inv-s", "email" to "s@mail.example"))
        System.setProperty("subscription.standin.geo", "DE")
        save(emailKey to "s@mail.example")
        home()
        assertTrue(Phone.waitUntil { read(invoiceIdKey) == "inv-s" && read(geoCodeKey) == "DE" })
    }

    private fun never(type: Class<*>, intent: Intent? = null) = Phone.open(MainActivity::class.java, intent).let { again ->
        Phone.waitUntil(2_000) { false }
        assertFalse(again.supportFragmentManager.fragments.any { type.isInstance(it) })
    }

    @Test
    fun payInRuPopupShowsOnceAndOpensThePaywall() {
        val main = russia()
        click(main.shows<PayInRuDialog>(), R.id.btn_activate_pro)
        main.shows<SubscriptionPricesDialog>()
        never(PayInRuDialog::class.java)
    }

    @Test
    fun disableAdsAfterAnInterstitialOffersSignIn() {
        val closeInterstitial = interstitials()
        val main = home()
        closeInterstitial()
        click(main.shows<DisableAdsDialog>(), R.id.btn_sign_in)
        main.shows<SignInDialogFragment>()
    }

    private fun discounted(main: MainActivity) =
        shown({ texts(main.shows<SubscriptionPricesDialog>()) }, "$1.99 / month with discount")

    @Test
    fun continueOffersTheDueGift1AndNoThanksKeepsItsBanner() {
        val main = continueWithout(SUBSCRIPTION, GIFT_1)
        val gift = main.shows<GiftDiscountDialogFragment>()
        assertTrue(Phone.waitUntil { read(SetShowGiftTimeUseCase.SHOW_GIFT_TIMESTAMP_KEY) != null })
        click(gift, R.id.btn_no_thanks)
        val banner = main.findViewById<View>(R.id.cl_gift_banner)
        assertTrue(Phone.waitUntil { banner.isShown })
        banner.performClick()
        main.shows<SubscriptionPricesDialog>()
    }

    @Test
    fun gift3AfterAnInterstitialOpensTheDiscountedPaywall() {
        val closeInterstitial = interstitials()
        val main = home(SUBSCRIPTION, GIFT_3)
        closeInterstitial()
        val gift = main.shows<Gift3Dialog>()
        assertTrue(Phone.waitUntil { read(SetGift3TimestampUseCase.timestampKey) != null })
        click(gift, R.id.btn_get_discount)
        discounted(main)
    }

    @Test
    fun continueOffersTheUnseenSurveyOnceAndItsAnswersGoToAnalytics() {
        val events = mutableListOf<Any>()
        GlobalContext.get().get<AnalyticsManager>().trackers += object : AnalyticsTracker {
            override fun init() = Unit
            override fun trackEvent(event: String, params: Map<String, Any>) { events += event to params }
        }
        val main = continueWithout()
        val survey = main.shows<SurveyDialog>()
        val go = survey.dialog!!.findViewById<View>(R.id.btn_continue)
        assertFalse(go.isEnabled)
        click(survey, R.id.cb_preview)
        assertTrue(Phone.waitUntil { go.isEnabled })
        go.performClick()
        assertTrue("subscription_interview" to mapOf("interview_answers" to "need_preview") in events)
        assertTrue(Phone.waitUntil { read(SurveyViewedStore.VIEWED_KEY) == true && survey.dialog == null })
        val paywall = paywall(main)
        click(paywall, R.id.tv_continue_without_feature)
        assertTrue(Phone.waitUntil { paywall.dialog == null })
        assertFalse(main.supportFragmentManager.fragments.any { it is SurveyDialog })
    }

    @Test
    fun thePlayerTooltipShowsUntilTapped() {
        val app = RuntimeEnvironment.getApplication()
        val video = File(app.filesDir, "clip.mp4").apply { writeBytes(app.assets.open("samples/Sample video.mp4").readBytes()) }
        val play = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(video), "video/mp4")
        home(intent = play).shows<TooltipDialog>().requireView().performClick()
        assertTrue(Phone.waitUntil { read(TooltipsDataStore.showedTooltipsKey)?.contains("player") == true })
        never(TooltipDialog::class.java, play)
    }
}

@RunWith(RobolectricTestRunner::class)
class UpdateTest {
    @get:Rule val koin = KoinStopper()
    private val apk = ByteArray(300_000)
    private val site = object : NanoHTTPD("127.0.0.1", 0) {
        // The file in small parts, so that its download takes a few seconds.
        override fun serve(session: IHTTPSession): Response = if (session.uri != "/app.apk") newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "")
            else newFixedLengthResponse(Response.Status.OK, "application/octet-stream", object : java.io.FilterInputStream(apk.inputStream()) {
                override fun read(b: ByteArray, off: Int, len: Int) = super.read(b, off, minOf(len, 8192)).also { Thread.sleep(60) }
            }, apk.size.toLong())
    }.apply { start() }
    private val config get() = GlobalContext.get().get<FirebaseRemoteConfig>()

    @After fun stop() {
        site.stop()
        config.setDefaultsAsync(mapOf("sf_ios_mobile_key" to "", "update_data" to ""))
    }

    /** The update screen that the main screen opens for a newer version at [path], its button tapped. */
    private fun update(path: String): UpdateActivity {
        val url = "http://127.0.0.1:${site.listeningPort}$path"
        // The update's folder is fixed once per process (UpdatePresenter's companion), as on a phone:
        // the storage of this test's phone is where it points.
        val dir = UpdatePresenter::class.java.getDeclaredField("DOWNLOAD_DIR").apply { isAccessible = true }.get(null) as String
        ShadowEnvironment.setExternalStorageDirectory(java.io.File(dir).parentFile!!.toPath())
        config.setDefaultsAsync(mapOf("sf_ios_mobile_key" to "key", "update_data" to """{"versionCode":100000,"url":"$url"}"""))
        home()
        return (Phone.openStarted() as UpdateActivity).apply { findViewById<TextView>(R.id.btn_update).performClick() }
    }

    @Test
    fun theNewVersionDownloadsWithProgressAndGoesToTheInstaller() {
        val update = update("/app.apk")
        val started = shadowOf(RuntimeEnvironment.getApplication())
        assertTrue(Phone.waitUntil { started.peekNextStartedActivity()?.type == "application/vnd.android.package-archive" })
        val progress = update.findViewById<TextView>(R.id.tv_progress).text.toString()
        assertTrue(progress, (1..99).any { update.getString(R.string.update_progress, it) == progress })
    }

    @Test
    fun aFailedDownloadShowsItsError() {
        val update = update("/gone.apk")
        assertTrue(Phone.waitUntil { ShadowToast.getTextOfLatestToast() == update.getString(R.string.update_download_error) })
    }
}
