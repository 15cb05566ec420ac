/*
 * Runs the subscription and update flows end to end on the main screen under Robolectric.
 * Top-level helpers write settings into the DataStore held by Koin, open the main screen with a
 * chosen set of feature flags and find dialog fragments once they show. The test classes chain
 * these helpers: open home, open the paywall, click through a dialog, then poll DataStore or the
 * UI for the result. SubscriptionJobsTest starts a local HTTP backend for each test instance and
 * records every path it is asked for. UpdateTest serves an APK slowly from a local NanoHTTPD
 * server and points the remote config at it.
 */
package com.example.savefromNew.subscription

import android.app.Activity
import android.content.*
import android.os.Looper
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
import com.example.savefromNew.subscription.payru.usecases.PayInRuPreferences
import com.example.savefromNew.subscription.service.SubscriptionBackendStandIn
import com.example.savefromNew.subscription.usecases.geo.GetAndSaveGeoUseCase.Companion.geoCodeKey
import com.example.savefromNew.update.UpdateActivity
import com.example.savefromNew.update.UpdatePresenter
import com.ironsource.mediationsdk.IronSource
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import fi.iki.elonen.NanoHTTPD
import java.time.Duration
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.galvivik.helper.utils_api.features.*
import net.galvivik.helper.utils_api.features.Feature.*
import net.galvivik.helper.utils_api.subscription.*
import net.galvivik.helper.utils_api.subscription.SubscriptionPreferences.STATUS
import net.galvivik.helper.utils_api.subscription.SubscriptionPreferences.emailKey
import net.galvivik.helper.utils_api.subscription.SubscriptionPreferences.invoiceIdKey
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.koin.core.context.*
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import com.example.savefromNew.gifts.gift3.GiftDiscountDialogFragment as Gift3Dialog

// The main screen opened as on a later launch, with the features the remote config would have switched on.
private val settings get() = GlobalContext.get().get<DataStore<Preferences>>()
/**
 * Writes all the given pairs in one edit and blocks until DataStore has committed them.
 */
fun save(vararg p: Preferences.Pair<*>) = runBlocking { settings.edit { it.putAll(*p) } }
/**
 * Blocking read of the latest snapshot; returns null when the key was never written.
 */
fun <T> read(key: Preferences.Key<T>) = runBlocking { settings.data.first()[key] }

/**
 * By default only the subscription feature is on; the flags are stored as a set of feature keys,
 * so duplicates collapse.
 */
fun home(vararg features: Feature = arrayOf(SUBSCRIPTION)): MainActivity {
    val app = RuntimeEnvironment.getApplication()
    ShadowEnvironment.addExternalDir("sdcard") // shared storage, all-files access allowed
    Phone.allowStorage()
    // Marking first launch as done makes the main screen open without onboarding; the flag set
    // replaces any set stored before.
    save(FirstLaunchPrefs.FIRST_LAUNCH_KEY to false, FeatureFlags.featuresKey to features.map { it.key }.toSet())
    return Phone.open(MainActivity::class.java)
}

/** [home] once the app saved the country the backend stand-in gives: Russia. */
fun russia() = System.setProperty("subscription.standin.geo", "RU").let { home() }
    .also { assertTrue(Phone.waitUntil { read(geoCodeKey) == "RU" }) }

/**
 * Polls until the most recently added fragment of type T has a showing dialog, then returns that
 * fragment; the assertion message is the class name, so a timeout names the dialog that never
 * appeared.
 */
inline fun <reified T : DialogFragment> MainActivity.shows(): T {
    val shown = { supportFragmentManager.fragments.lastOrNull { it is T && it.dialog?.isShowing == true } as T? }
    assertTrue(T::class.simpleName, Phone.waitUntil { shown() != null })
    return shown()!!
}

/**
 * The label is tapped only after it is shown, so the paywall opens from the screen in its visible
 * state.
 */
fun paywall(main: MainActivity): SubscriptionPricesDialog {
    val upgrade = main.findViewById<View>(R.id.tv_pro_version)
    assertTrue(Phone.waitUntil { upgrade.isShown })
    upgrade.performClick()
    return main.shows<SubscriptionPricesDialog>()
}

/** The ad network loads, shows and closes an interstitial, through the listener the app set on it. */
fun closeInterstitial(main: MainActivity) {
    // The app sets the listener itself at some later point, so the test waits until it exists
    // before driving the ad callbacks.
    assertTrue(Phone.waitUntil { IronSource.interstitialListener != null })
    IronSource.interstitialListener!!.onInterstitialAdReady()
    // The closed callback is sent only once the presenter's isPremiumUser reads true.
    assertTrue(Phone.waitUntil { main.presenter.isPremiumUser })
    IronSource.interstitialListener!!.onInterstitialAdClosed()
}

/**
 * Collects every text under the dialog's window and throws if the fragment has no dialog or window
 * yet.
 */
fun texts(dialog: DialogFragment) = Phone.texts(dialog.dialog!!.window!!.decorView)

/**
 * Looks the view up in the dialog's own view tree rather than the activity's, because dialog
 * content lives in a separate window.
 */
fun click(dialog: DialogFragment, id: Int) = dialog.dialog!!.findViewById<View>(id).performClick()

@RunWith(RobolectricTestRunner::class)
class SubscriptionJobsTest {
    @get:Rule val koin = KoinStopper()
    // A concurrent queue, because the server thread appends paths while the test thread reads
    // them.
    private val asked = ConcurrentLinkedQueue<String>()
    // Each request is served first and its path recorded afterwards, so asked holds only requests
    // whose response was built.
    private val backend = object : SubscriptionBackendStandIn() {
        override fun serve(session: NanoHTTPD.IHTTPSession) = super.serve(session).also { asked += session.uri }
    }.startServing()
    // Firestore collection in which the tests seed invoice documents that are matched by their
    // email field.
    private val invoices = FirebaseFirestore.getInstance().collection("subscriptions")

    // Stops the server and clears the geo property, so the next test starts without a forced
    // country.
    @After fun stop() {
        backend.stopServing()
        System.clearProperty("subscription.standin.geo")
    }

    // Passes once every wanted string appears in the same poll's texts; order and extra texts do
    // not matter.
    private fun shown(texts: () -> List<String>, vararg wanted: String) =
        assertTrue(Phone.waitUntil { texts().containsAll(wanted.toList()) })

    // Opens home with the given features and leaves the paywall through its continue-without link,
    // which is where the gift and survey tests start.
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
        // Picking the one-month card before starting changes the contract id passed to the
        // checkout activity; a missing extra would read as 0.
        click(paywall, R.id.cl_one_month)
        click(paywall, R.id.btn_start_pro)
        assertEquals(4017630, Phone.openStarted()!!.intent.getIntExtra("extra_contract_id", 0))
    }

    @Test
    fun aPaidCheckoutSavesTheInvoiceButTheStatusStaysUnpaid() {
        // Starting without picking a card uses the default plan, whose SKU must end the checkout
        // URL.
        click(paywall(home()), R.id.btn_start_pro)
        val payment = Phone.openStarted() as PaymentActivity
        val web = payment.findViewById<WebView>(R.id.wv_checkout)
        assertTrue(Phone.waitUntil { shadowOf(web).lastLoadedUrl?.endsWith("&sku4017628=1") == true })
        // Simulates the web view reaching the success page; the invoice id and the email are taken
        // from its query parameters.
        shadowOf(web).webViewClient.onPageStarted(web, "https://pay.store.example/ok?invoice_id=inv-7&invoiceContact_email=p@m.example", null)
        assertTrue(Phone.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val done = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(listOf("inv-7", "p@m.example"), listOf(read(invoiceIdKey), read(emailKey)))
        // The invoice is also written to Firestore, and exactly one document with that email may
        // exist.
        assertEquals("inv-7", invoices.whereEqualTo("email", "p@m.example").get().result.documents.single().get("invoiceId"))
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming closes the payment screen; the status key only has to be written, and the
        // subscription API must still report INACTIVE.
        assertTrue(payment.isFinishing && Phone.waitUntil { read(STATUS) != null })
        assertEquals(Status.INACTIVE, runBlocking { GlobalContext.get().get<SubscriptionApi>().status.first() })
    }

    /** A Robokassa checkout of [invoice], from the Russian paywall to the dialog that the app shows after its wait for the order. */
    private fun robokassa(main: MainActivity, invoice: String): AlertDialog {
        val paywall = paywall(main)
        // The agreement box is waited for before it is ticked, because starting is blocked until
        // it is checked.
        assertTrue(Phone.waitUntil { paywall.dialog!!.findViewById<View>(R.id.cb_agreement).isShown })
        click(paywall, R.id.cb_agreement)
        click(paywall, R.id.btn_start_pro)
        val web = (Phone.openStarted() as PaymentActivity).findViewById<WebView>(R.id.wv_checkout)
        assertTrue(Phone.waitUntil { shadowOf(web).lastLoadedUrl?.contains("/robokassa-sf/checkout") == true })
        // Kept so that the result dialog can be told apart from any dialog already shown before
        // the checkout.
        val before = ShadowDialog.getLatestDialog()
        // The checkout page with the invoice number and payer email in its query comes first, then
        // the success page.
        shadowOf(web).webViewClient.onPageStarted(web, "https://auth.robokassa.ru/Merchant/Index.aspx?MerchantLogin=sf&InvoiceID=$invoice&Email=r@m.example", null)
        shadowOf(web).webViewClient.onPageStarted(web, "https://payments.example/robokassa/success", null)
        // Advances the main looper by 35 seconds of virtual time, so the app's wait for the order
        // runs out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(35))
        // The result is a newly showing AlertDialog that is not the one captured before the
        // checkout.
        assertTrue(Phone.waitUntil { ShadowDialog.getLatestDialog().let { it !== before && it is AlertDialog && it.isShowing } })
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    @Test
    fun aRobokassaOrderIsSavedOnlyWhenItsInvoiceIsPaid() {
        val main = russia()
        // Invoice 76 was never marked paid, so the failure text shows and no invoice id is saved.
        val unpaid = robokassa(main, "76")
        assertTrue(main.getString(R.string.subscription_payment_fail) in Phone.texts(unpaid.window!!.decorView))
        assertNull(read(invoiceIdKey))
        unpaid.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Marking 77 as paid on the backend before the second checkout makes that checkout
        // succeed.
        backend.paidInvoices += "77"
        val paid = robokassa(main, "77")
        assertEquals(listOf("77", "r@m.example"), listOf(read(invoiceIdKey), read(emailKey)))
        paid.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(pro(main))
    }

    @Test
    fun inRussiaTheAssetTermsMustBeAcceptedFirst() {
        val paywall = paywall(russia())
        val start = paywall.dialog!!.findViewById<View>(R.id.btn_start_pro)
        // Start stays disabled while the agreement box is unchecked.
        assertTrue(Phone.waitUntil { paywall.dialog!!.findViewById<View>(R.id.cb_agreement).isShown && !start.isEnabled })
        click(paywall, R.id.tv_agreement)
        // The asset's lines, joined without separators, must equal one text of a shown dialog.
        val terms = paywall.requireContext().assets.open("terms.txt").reader().readLines().joinToString("")
        shown({ ShadowDialog.getShownDialogs().flatMap { Phone.texts(it.window!!.decorView) } }, terms)
        click(paywall, R.id.cb_agreement)
        assertTrue(start.isEnabled)
    }

    private fun signIn(main: MainActivity, button: Int, email: String) {
        // Seeds both the Firestore document for the email and its invoice as paid on the backend,
        // so either sign-in button can end in an active subscription.
        invoices.add(mapOf("invoiceId" to "inv-$email", "email" to email))
        backend.paidInvoices += "inv-$email"
        click(paywall(main), R.id.tv_sign_in)
        click(main.shows<SignInDialogFragment>(), button)
    }

    // Active means status A in DataStore and the upgrade label showing the subscription prefix,
    // both at the same poll.
    private fun pro(main: MainActivity) = Phone.waitUntil {
        read(STATUS) == "A" && main.findViewById<TextView>(R.id.tv_pro_version).text == main.getString(R.string.subscription_prefix)
    }

    @Test
    fun googleSignInOfAPaidEmailSavesItAndHomeShowsPro() {
        val main = home()
        signIn(main, R.id.btn_sign_in, "g@mail.example")
        // The sign-in dialog started an activity for a result, and that intent is answered with OK
        // and the email.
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
        // The empty and at-less inputs must each raise the error toast; the last, known address is
        // the one expected to sign in.
        for (typed in listOf("", "no-address", "e@mail.example")) {
            // Cleared on each pass, so a toast from an earlier input cannot satisfy the check.
            ShadowToast.reset()
            email.findViewById<EditText>(R.id.et_email)!!.setText(typed)
            email.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            if ('@' !in typed) assertTrue(Phone.waitUntil { ShadowToast.getTextOfLatestToast() == main.getString(R.string.sign_in_error_subscription_by_email) })
        }
        assertTrue(pro(main))
    }

    @Test
    fun atStartAStoredEmailGetsItsInvoiceIdAndTheGeoIsSaved() {
        // The document exists before home opens, so the lookup at start can find it by the saved
        // email.
        invoices.add(mapOf("invoiceId" to "inv-s", "email" to "s@mail.example"))
        System.setProperty("subscription.standin.geo", "DE")
        save(emailKey to "s@mail.example")
        home()
        assertTrue(Phone.waitUntil { read(invoiceIdKey) == "inv-s" && read(geoCodeKey) == "DE" })
    }

    @Test
    fun payInRuPopupShowsOnceAndOpensThePaywall() {
        val main = russia()
        click(main.shows<PayInRuDialog>(), R.id.btn_activate_pro)
        main.shows<SubscriptionPricesDialog>()
        // After the pop-up's button the stored flag reads false, and the reopened screen below
        // must not show the pop-up again.
        assertTrue(Phone.waitUntil { read(PayInRuPreferences.popupShownKey) == false })
        // Opened again: once its paywall shows the Russian prices (the stored geo that the pop-up's flow reads), no pop-up is there.
        val again = Phone.open(MainActivity::class.java)
        shown({ texts(paywall(again)) }, "299 RUB / month")
        assertFalse(again.supportFragmentManager.fragments.any { it is PayInRuDialog })
    }

    @Test
    fun eachReturnToTheAppAsksTheBackendOnce() {
        val main = home()
        // Four trips to the background and back, all made before any invoice id exists.
        repeat(4) { Phone.background(main); Phone.background(main, back = true) }
        save(invoiceIdKey to "inv-r")
        // The status for inv-r arrives as false, and across all those returns its path may have
        // been requested only once.
        assertTrue(Phone.waitUntil { read(STATUS) == "false" })
        assertEquals(1, asked.count { it == "/api/v1/subscription/inv-r" })
    }

    @Test
    fun disableAdsAfterAnInterstitialOffersSignIn() {
        val main = home()
        closeInterstitial(main)
        click(main.shows<DisableAdsDialog>(), R.id.btn_sign_in)
        main.shows<SignInDialogFragment>()
    }

    // The struck-out full price beside the discounted one.
    private fun discounted(main: MainActivity) = with(main.shows<SubscriptionPricesDialog>().binding) {
        // Waits for the discounted price first, then checks the struck-out full price once.
        assertTrue(Phone.waitUntil { tvOnePrice.text.toString() == "$2.99 / month" })
        assertEquals("$5.99 / month", tvOnePriceOff.text.toString())
    }

    @Test
    fun continueOffersTheDueGift1AndNoThanksKeepsItsBanner() {
        val main = continueWithout(SUBSCRIPTION, GIFT_1)
        val gift = main.shows<GiftDiscountDialogFragment>()
        // The gift's timestamp key is written once the gift shows, before any choice is made in
        // it.
        assertTrue(Phone.waitUntil { read(SetShowGiftTimeUseCase.SHOW_GIFT_TIMESTAMP_KEY) != null })
        click(gift, R.id.btn_no_thanks)
        val banner = main.findViewById<View>(R.id.cl_gift_banner)
        // After declining, a banner stays on home, and tapping it reopens the paywall.
        assertTrue(Phone.waitUntil { banner.isShown })
        banner.performClick()
        main.shows<SubscriptionPricesDialog>()
    }

    @Test
    fun gift3AfterAnInterstitialOpensTheDiscountedPaywall() {
        val main = home(SUBSCRIPTION, GIFT_3)
        closeInterstitial(main)
        val gift = main.shows<Gift3Dialog>()
        // The timestamp is saved when the gift shows, before its button is tapped.
        assertTrue(Phone.waitUntil { read(SetGift3TimestampUseCase.timestampKey) != null })
        click(gift, R.id.btn_get_discount)
        discounted(main)
    }

    @Test
    fun continueOffersTheUnseenSurveyOnceAndItsAnswersGoToAnalytics() {
        val events = mutableListOf<Any>()
        // A tracker added to the app's analytics manager records each event together with its
        // params as a pair.
        GlobalContext.get().get<AnalyticsManager>().trackers += object : AnalyticsTracker {
            override fun init() = Unit
            override fun trackEvent(event: String, params: Map<String, Any>) { events += event to params }
        }
        val main = continueWithout()
        val survey = main.shows<SurveyDialog>()
        val go = survey.dialog!!.findViewById<View>(R.id.btn_continue)
        // Continue is disabled until an answer is ticked.
        assertFalse(go.isEnabled)
        click(survey, R.id.cb_preview)
        assertTrue(Phone.waitUntil { go.isEnabled })
        go.performClick()
        // The ticked preview box is sent as the answer need_preview under the interview event.
        assertTrue("subscription_interview" to mapOf("interview_answers" to "need_preview") in events)
        assertTrue(Phone.waitUntil { read(SurveyViewedStore.VIEWED_KEY) == true && survey.dialog == null })
        val paywall = paywall(main)
        // Leaving the paywall a second time must not bring the survey back, because its viewed
        // flag is now set.
        click(paywall, R.id.tv_continue_without_feature)
        assertTrue(Phone.waitUntil { paywall.dialog == null })
        assertFalse(main.supportFragmentManager.fragments.any { it is SurveyDialog })
    }
}

@RunWith(RobolectricTestRunner::class)
class UpdateTest {
    @get:Rule val koin = KoinStopper()
    /**
     * 300,000 bytes; with the 8,192-byte reads and 60 ms sleeps below that takes 37 reads, about
     * 2.2 seconds of download.
     */
    private val apk = ByteArray(300_000)
    /**
     * Port 0 lets the system choose a free port, which is read later through listeningPort.
     */
    private val site = object : NanoHTTPD("127.0.0.1", 0) {
        // The file in small parts, so that its download takes a few seconds.
        override fun serve(session: IHTTPSession): Response = if (session.uri != "/app.apk") newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "")
            else newFixedLengthResponse(Response.Status.OK, "application/octet-stream", object : java.io.FilterInputStream(apk.inputStream()) {
                // Caps each read at 8,192 bytes and sleeps 60 ms after it.
                override fun read(b: ByteArray, off: Int, len: Int) = super.read(b, off, minOf(len, 8192)).also { Thread.sleep(60) }
            }, apk.size.toLong())
    }.apply { start() }
    /**
     * Fetched from Koin on each access rather than held in a field.
     */
    private val config get() = GlobalContext.get().get<FirebaseRemoteConfig>()

    @After fun stop() {
        site.stop()
        // Resets the remote config defaults to empty strings, so later tests see no update offer.
        config.setDefaultsAsync(mapOf("sf_ios_mobile_key" to "", "update_data" to ""))
    }

    /** The update screen that the main screen opens for a newer version at [path], its button tapped. */
    private fun update(path: String): UpdateActivity {
        val url = "http://127.0.0.1:${site.listeningPort}$path"
        // The update's folder is fixed once per process (UpdatePresenter's companion), as on a phone:
        // the storage of this test's phone is where it points.
        val dir = UpdatePresenter::class.java.getDeclaredField("DOWNLOAD_DIR").apply { isAccessible = true }.get(null) as String
        ShadowEnvironment.setExternalStorageDirectory(java.io.File(dir).parentFile!!.toPath())
        // The update data gives a version code of 100000 and the local URL; the test expects the
        // main screen, with these defaults, to start the update screen.
        config.setDefaultsAsync(mapOf("sf_ios_mobile_key" to "key", "update_data" to """{"versionCode":100000,"url":"$url"}"""))
        home()
        return (Phone.openStarted() as UpdateActivity).apply { findViewById<TextView>(R.id.btn_update).performClick() }
    }

    @Test
    fun theNewVersionDownloadsWithProgressAndGoesToTheInstaller() {
        val update = update("/app.apk")
        val started = shadowOf(RuntimeEnvironment.getApplication())
        val progress = update.findViewById<TextView>(R.id.tv_progress)
        val shown = mutableListOf<Int>()
        // The percentages shown on the way, until the installer starts: some, and never going back.
        assertTrue(Phone.waitUntil {
            (0..100).firstOrNull { update.getString(R.string.update_progress, it) == progress.text.toString() }?.let { if (shown.lastOrNull() != it) shown += it }
            // The loop ends once the next started activity has the APK MIME type, that is, the
            // installer.
            started.peekNextStartedActivity()?.type == "application/vnd.android.package-archive"
        })
        // The list equals its sorted copy only if no percentage went down; the list itself is the
        // failure message.
        assertTrue(shown.toString(), shown.isNotEmpty() && shown == shown.sorted())
    }

    @Test
    fun aFailedDownloadShowsItsError() {
        val update = update("/gone.apk")
        // The 404 for the missing file must surface as the download error toast.
        assertTrue(Phone.waitUntil { ShadowToast.getTextOfLatestToast() == update.getString(R.string.update_download_error) })
    }
}
