package com.example.savefromNew.subscription

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.example.savefromNew.KoinStopper
import com.example.savefromNew.Phone
import com.example.savefromNew.R
import com.example.savefromNew.common.analytics.AnalyticsManager
import com.example.savefromNew.common.analytics.AnalyticsTracker
import com.example.savefromNew.gifts.gift1.GiftDiscountDialogFragment
import com.example.savefromNew.gifts.gift1.usecases.SetShowGiftTimeUseCase
import com.example.savefromNew.gifts.gift3.usecases.SetGift3TimestampUseCase
import com.example.savefromNew.main.MainActivity
import com.example.savefromNew.subscription.Start.click
import com.example.savefromNew.subscription.Start.dialog
import com.example.savefromNew.subscription.Start.read
import com.example.savefromNew.subscription.Start.texts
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
import com.example.savefromNew.subscription.usecases.geo.GetAndSaveGeoUseCase
import com.example.savefromNew.tooltips.TooltipDialog
import com.example.savefromNew.tooltips.usecases.TooltipsDataStore
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.firebase.firestore.FirebaseFirestore
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.galvivik.helper.utils_api.features.Feature
import net.galvivik.helper.utils_api.features.Feature.GIFT_1
import net.galvivik.helper.utils_api.features.Feature.GIFT_3
import net.galvivik.helper.utils_api.features.Feature.SUBSCRIPTION
import net.galvivik.helper.utils_api.subscription.Status
import net.galvivik.helper.utils_api.subscription.SubscriptionApi
import net.galvivik.helper.utils_api.subscription.SubscriptionPreferences.STATUS
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.example.savefromNew.gifts.gift3.GiftDiscountDialogFragment as Gift3Dialog

@RunWith(RobolectricTestRunner::class)
class SubscriptionJobsTest {
    @get:Rule val koin = KoinStopper()
    private val backend = SubscriptionBackendStandIn().startServing()
    private val invoices = FirebaseFirestore.getInstance().collection("subscriptions")

    @After fun stop() {
        backend.stopServing()
        System.clearProperty("subscription.standin.geo")
    }

    private fun shown(texts: () -> List<String>, vararg wanted: String) {
        Phone.waitUntil { texts().containsAll(wanted.toList()) }
        assertTrue(texts().toString(), texts().containsAll(wanted.toList()))
    }

    private fun alert() = ShadowDialog.getLatestDialog().also { assertTrue(it.isShowing) } as AlertDialog

    private fun continueWithout(vararg features: Feature = arrayOf(SUBSCRIPTION)) = Start.main(*features).also { click(Start.paywall(it), R.id.tv_continue_without_feature) }

    @Test
    fun paywallPricesFollowTheGeoAndTheGiftDiscount() {
        val main = Start.russia()
        shown({ texts(Start.paywall(main)) }, "399 RUB / month", "299 RUB / month")
        main.findViewById<View>(R.id.cl_gift_banner).performClick()
        shown({ main.supportFragmentManager.fragments.filterIsInstance<SubscriptionPricesDialog>().flatMap(::texts) }, "199 RUB / month with discount", "159 RUB / month with discount")
    }

    @Test
    fun theOneMonthCardStartsProWithItsOwnPlan() {
        val paywall = Start.paywall(Start.main())
        shown({ texts(paywall) }, "$3.99 / month")
        click(paywall, R.id.cl_one_month)
        click(paywall, R.id.btn_start_pro)
        assertEquals(4017630, Phone.openStarted()!!.intent.getIntExtra("extra_contract_id", 0))
    }

    @Test
    fun aPaidCheckoutPageSavesTheInvoiceButTheBackendKeepsTheStatusUnpaid() {
        click(Start.paywall(Start.main()), R.id.btn_start_pro)
        val payment = Phone.openStarted() as PaymentActivity
        val web = shadowOf(payment.findViewById<WebView>(R.id.wv_checkout))
        assertTrue(Phone.waitUntil { web.lastLoadedUrl?.endsWith("&sku4017628=1") == true })
        web.webViewClient.onPageStarted(payment.findViewById(R.id.wv_checkout), "https://pay.store.example/ok?invoice_id=inv-7&invoiceContact_email=p@mail.example", null)
        assertTrue(Phone.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        assertTrue(payment.getString(R.string.paywall_successful_pro_version) in Phone.texts(alert().window!!.decorView))
        assertEquals(listOf("inv-7", "p@mail.example"), listOf(read(invoiceIdKey), read(emailKey)))
        assertEquals("inv-7", invoices.whereEqualTo("email", "p@mail.example").get().result.documents.single().getString("invoiceId"))
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(payment.isFinishing)
        assertTrue(Phone.waitUntil { read(STATUS) != null })
        assertEquals(Status.INACTIVE, runBlocking { GlobalContext.get().get<SubscriptionApi>().status.first() })
    }

    @Test
    fun inRussiaTheTermsFromTheAssetMustBeAcceptedBeforeStartPro() {
        val paywall = Start.paywall(Start.russia())
        val start = paywall.dialog!!.findViewById<View>(R.id.btn_start_pro)
        assertTrue(Phone.waitUntil { paywall.dialog!!.findViewById<View>(R.id.cb_agreement).isShown && !start.isEnabled })
        click(paywall, R.id.tv_agreement)
        val terms = paywall.requireContext().assets.open("terms.txt").reader().readLines().joinToString("")
        shown({ ShadowDialog.getShownDialogs().flatMap { Phone.texts(it.window!!.decorView) } }, terms)
        click(paywall, R.id.cb_agreement)
        assertTrue(start.isEnabled)
    }

    @Test
    fun continuingWithoutTheFeatureOffersTheDueGiftElseTheUnseenSurveyElseCloses() {
        dialog(continueWithout(SUBSCRIPTION, GIFT_1), GiftDiscountDialogFragment::class.java)
        val main = continueWithout()
        dialog(main, SurveyDialog::class.java)
        Start.save(SurveyViewedStore.VIEWED_KEY to true)
        val paywall = Start.paywall(main)
        click(paywall, R.id.tv_continue_without_feature)
        assertTrue(Phone.waitUntil { paywall.dialog == null })
        assertEquals(1, main.supportFragmentManager.fragments.count { it is SurveyDialog })
    }

    private fun signIn(main: MainActivity, button: Int) {
        click(Start.paywall(main), R.id.tv_sign_in)
        click(dialog(main, SignInDialogFragment::class.java), button)
    }

    private fun signedInAsPro(main: MainActivity) = Phone.waitUntil {
        read(STATUS) == "A" && main.findViewById<TextView>(R.id.tv_pro_version).text == main.getString(R.string.subscription_prefix)
    }

    @Test
    fun googleSignInOfAPaidEmailSavesItsInvoiceAndStatusAndHomeShowsPro() {
        invoices.add(mapOf("invoiceId" to "inv-g", "email" to "g@mail.example"))
        backend.paidInvoices += "inv-g"
        val main = Start.main()
        signIn(main, R.id.btn_sign_in)
        val asked = shadowOf(main).nextStartedActivityForResult.intent
        shadowOf(main).receiveResult(asked, Activity.RESULT_OK, Intent().putExtra(GoogleSignIn.EXTRA_EMAIL, "g@mail.example"))
        assertTrue(signedInAsPro(main))
        assertEquals("inv-g", read(invoiceIdKey))
    }

    @Test
    fun emailSignInRefusesEmptyAndUnknownAddressesAndActivatesAPaidOne() {
        invoices.add(mapOf("invoiceId" to "inv-e", "email" to "e@mail.example"))
        backend.paidInvoices += "inv-e"
        val main = Start.main()
        signIn(main, R.id.btn_sign_in_with_email)
        val email = dialog(main, SignInEmailDialog::class.java).dialog as AlertDialog
        for (typed in listOf("", "no-address", "e@mail.example")) {
            ShadowToast.reset()
            email.findViewById<EditText>(R.id.et_email)!!.setText(typed)
            email.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            if ('@' !in typed) assertTrue(Phone.waitUntil { ShadowToast.getTextOfLatestToast() == main.getString(R.string.sign_in_error_subscription_by_email) })
        }
        assertTrue(signedInAsPro(main))
    }

    @Test
    fun atStartAStoredEmailGetsItsInvoiceIdAndTheGeoCodeIsSaved() {
        invoices.add(mapOf("invoiceId" to "inv-s", "email" to "s@mail.example"))
        System.setProperty("subscription.standin.geo", "DE")
        Start.save(emailKey to "s@mail.example")
        Start.main()
        assertTrue(Phone.waitUntil { read(invoiceIdKey) == "inv-s" && read(GetAndSaveGeoUseCase.geoCodeKey) == "DE" })
    }

    @Test
    fun payInRuPopupShowsOnceToRussianNonSubscribersAndOpensThePaywall() {
        val main = Start.russia()
        click(dialog(main, PayInRuDialog::class.java), R.id.btn_activate_pro)
        dialog(main, SubscriptionPricesDialog::class.java)
        val again = Phone.open(MainActivity::class.java)
        Phone.waitUntil(2_000) { false }
        assertFalse(again.supportFragmentManager.fragments.any { it is PayInRuDialog })
    }

    @Test
    fun theDisableAdsDialogAfterAnInterstitialOffersSignIn() {
        val closeInterstitial = Start.interstitials()
        val main = Start.main()
        closeInterstitial()
        click(dialog(main, DisableAdsDialog::class.java), R.id.btn_sign_in)
        dialog(main, SignInDialogFragment::class.java)
    }

    private fun discounted(main: MainActivity) =
        shown({ texts(dialog(main, SubscriptionPricesDialog::class.java)) }, "$1.99 / month with discount")

    @Test
    fun gift1StampsItsTimeAndNoThanksKeepsTheHomeBannerThatOpensTheDiscountedPaywall() {
        val main = continueWithout(SUBSCRIPTION, GIFT_1)
        val gift = dialog(main, GiftDiscountDialogFragment::class.java)
        assertTrue(Phone.waitUntil { read(SetShowGiftTimeUseCase.SHOW_GIFT_TIMESTAMP_KEY) != null })
        click(gift, R.id.btn_no_thanks)
        val banner = main.findViewById<View>(R.id.cl_gift_banner)
        assertTrue(Phone.waitUntil { banner.isShown })
        banner.performClick()
        discounted(main)
    }

    @Test
    fun gift3AfterAnInterstitialStampsItsTimeAndGetOpensTheDiscountedPaywall() {
        val closeInterstitial = Start.interstitials()
        val main = Start.main(SUBSCRIPTION, GIFT_3)
        closeInterstitial()
        val gift = dialog(main, Gift3Dialog::class.java)
        assertTrue(Phone.waitUntil { read(SetGift3TimestampUseCase.timestampKey) != null })
        click(gift, R.id.btn_get_discount)
        discounted(main)
    }

    @Test
    fun theSurveyWaitsForATickSendsTheAnswersAndIsMarkedSeen() {
        val events = mutableListOf<Any>()
        GlobalContext.get().get<AnalyticsManager>().trackers += object : AnalyticsTracker {
            override fun init() = Unit
            override fun trackEvent(event: String, params: Map<String, Any>) { events += event to params }
        }
        val survey = dialog(continueWithout(), SurveyDialog::class.java)
        val go = survey.dialog!!.findViewById<View>(R.id.btn_continue)
        assertFalse(go.isEnabled)
        click(survey, R.id.cb_preview)
        go.performClick()
        assertTrue(events.toString(), "subscription_interview" to mapOf("interview_answers" to "need_preview") in events)
        assertTrue(Phone.waitUntil { read(SurveyViewedStore.VIEWED_KEY) == true })
    }

    @Test
    fun thePlayerTooltipShowsUntilItIsTapped() {
        val app = RuntimeEnvironment.getApplication()
        val video = File(app.filesDir, "clip.mp4").apply { writeBytes(app.assets.open("samples/Sample video.mp4").readBytes()) }
        val play = Intent(Intent.ACTION_VIEW, Uri.fromFile(video)).setType("video/mp4")
        val m = Start.main(intent = play)
        Phone.waitUntil(3000) { false }
        println("DBG " + m.needsAllFilesAccess() + " " + ShadowDialog.getShownDialogs().map { Phone.texts(it.window!!.decorView) } + m.intent + " " + m.supportFragmentManager.fragments)
        val tip = dialog(m, TooltipDialog::class.java)
        tip.requireView().performClick()
        assertTrue(Phone.waitUntil { read(TooltipsDataStore.showedTooltipsKey)?.contains("player") == true })
        val again = Phone.open(MainActivity::class.java, play)
        Phone.waitUntil(2_000) { false }
        assertFalse(again.supportFragmentManager.fragments.any { it is TooltipDialog })
    }
}
