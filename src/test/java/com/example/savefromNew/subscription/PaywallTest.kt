package com.example.savefromNew.subscription

import android.content.DialogInterface
import android.webkit.WebView
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import com.example.savefromNew.KoinStopper
import com.example.savefromNew.Phone
import com.example.savefromNew.R
import com.example.savefromNew.gifts.gift1.GiftDiscountDialogFragment
import com.example.savefromNew.main.MainActivity
import com.example.savefromNew.subscription.Start.dialog
import com.example.savefromNew.subscription.interview.SurveyDialog
import com.example.savefromNew.subscription.payment.PaymentActivity
import com.example.savefromNew.subscription.service.SubscriptionBackendStandIn
import com.example.savefromNew.subscription.usecases.SaveSubscriptionInfoInDbLambda
import com.example.savefromNew.subscription.usecases.SaveUserDataUseCase
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.galvivik.helper.utils_api.features.Feature
import net.galvivik.helper.utils_api.subscription.Status
import net.galvivik.helper.utils_api.subscription.SubscriptionApi
import net.galvivik.helper.utils_api.subscription.SubscriptionPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PaywallTest {
    @get:Rule val koin = KoinStopper()
    private val backend = SubscriptionBackendStandIn().startServing()

    @After fun stop() {
        backend.stopServing()
        System.clearProperty("subscription.standin.geo")
    }


    @Test
    fun pricesFollowTheGeoTheBackendGivesAndTheGiftDiscount() {
        val main = Start.russia()
        val full = Start.paywall(main)
        assertTrue(Phone.waitUntil { Start.texts(full).containsAll(listOf("399 RUB / month", "299 RUB / month")) })
        full.dismiss()
        main.findViewById<android.view.View>(R.id.cl_gift_banner).performClick()
        Phone.waitUntil { full.dialog == null }
        val gift = main.dialog(SubscriptionPricesDialog::class.java)
        assertTrue(Phone.waitUntil {
            Start.texts(gift).containsAll(listOf("399 RUB / month", "199 RUB / month with discount", "159 RUB / month with discount"))
        })
    }

    @Test
    fun theOneMonthCardStartsProWithTheOneMonthPlan() {
        val dialog = Start.paywall(Start.main())
        assertTrue(Phone.waitUntil { "$3.99 / month" in Start.texts(dialog) })
        Start.click(dialog, R.id.cl_one_month)
        Start.click(dialog, R.id.btn_start_pro)
        val payment = Phone.openStarted() as PaymentActivity
        assertEquals(4017630, payment.intent.getIntExtra("extra_contract_id", 0))
    }

    @Test
    fun aPaidCheckoutPageSavesTheInvoiceButTheBackendKeepsTheStatusUnpaid() {
        val dialog = Start.paywall(Start.main())
        Start.click(dialog, R.id.btn_start_pro)
        val payment = Phone.openStarted() as PaymentActivity
        val web = payment.findViewById<WebView>(R.id.wv_checkout)
        assertTrue(Phone.waitUntil { shadowOf(web).lastLoadedUrl?.endsWith("&sku4017628=1") == true })
        shadowOf(web).webViewClient.onPageStarted(web, "https://pay.store.example/ok?invoice_id=inv-7&invoiceContact_email=pay@mail.example", null)

        assertTrue(Phone.waitUntil { Start.read(SaveUserDataUseCase.invoiceIdKey) == "inv-7" })
        assertEquals("pay@mail.example", Start.read(SaveUserDataUseCase.emailKey))
        assertTrue(Phone.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val saved = FirebaseFirestore.getInstance().collection(SaveSubscriptionInfoInDbLambda.COLLECTION).whereEqualTo("email", "pay@mail.example").get()
        assertEquals("inv-7", saved.result.documents.single().getString("invoiceId"))
        val done = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(payment.getString(R.string.paywall_successful_pro_version) in Phone.texts(done.window!!.decorView))
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(payment.isFinishing)

        assertTrue(Phone.waitUntil { Start.read(SubscriptionPreferences.STATUS) != null })
        assertEquals(Status.INACTIVE, runBlocking { GlobalContext.get().get<SubscriptionApi>().status.first() })
    }

    @Test
    fun inRussiaTheTermsFromTheAssetAreShownAndTickingThemEnablesStartPro() {
        val dialog = Start.paywall(Start.russia())
        val start = dialog.requireView().findViewById<android.view.View>(R.id.btn_start_pro)
        assertTrue(Phone.waitUntil { dialog.requireView().findViewById<android.view.View>(R.id.cb_agreement).isShown })
        assertFalse(start.isEnabled)
        Start.click(dialog, R.id.tv_agreement)
        assertTrue(Phone.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val terms = dialog.requireContext().assets.open("terms.txt").bufferedReader().readLines().joinToString("")
        assertTrue(terms in Phone.texts(ShadowDialog.getLatestDialog().window!!.decorView))
        ShadowDialog.getLatestDialog().dismiss()
        Start.click(dialog, R.id.cb_agreement)
        assertTrue(dialog.requireView().findViewById<CheckBox>(R.id.cb_agreement).isChecked && start.isEnabled)
    }

    @Test
    fun continuingWithoutTheFeatureOffersTheGiftWhenDueElseTheUnseenSurvey() {
        val main = Start.main(Feature.SUBSCRIPTION, Feature.GIFT_1)
        Start.click(Start.paywall(main), R.id.tv_continue_without_feature)
        main.dialog(GiftDiscountDialogFragment::class.java)

        Start.save(net.galvivik.helper.utils_api.features.FeatureFlags.featuresKey to setOf(Feature.SUBSCRIPTION.key))
        val dialog = Start.paywall(main)
        Start.click(dialog, R.id.tv_continue_without_feature)
        main.dialog(SurveyDialog::class.java)
        assertTrue(Phone.waitUntil { dialog.dialog == null })
    }
}
