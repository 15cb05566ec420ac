package com.example.savefromNew.subscription

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.example.savefromNew.KoinStopper
import com.example.savefromNew.Phone
import com.example.savefromNew.R
import com.example.savefromNew.main.MainActivity
import com.example.savefromNew.subscription.Start.dialog
import com.example.savefromNew.subscription.auth.another.SignInEmailDialog
import com.example.savefromNew.subscription.auth.google.SignInDialogFragment
import com.example.savefromNew.subscription.disableads.DisableAdsDialog
import com.example.savefromNew.subscription.payru.PayInRuDialog
import com.example.savefromNew.subscription.service.SubscriptionBackendStandIn
import com.example.savefromNew.subscription.usecases.SaveSubscriptionInfoInDbLambda
import com.example.savefromNew.subscription.usecases.SaveUserDataUseCase
import com.example.savefromNew.subscription.usecases.geo.GetAndSaveGeoUseCase
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.firebase.firestore.FirebaseFirestore
import net.galvivik.helper.utils_api.subscription.SubscriptionPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    @get:Rule val koin = KoinStopper()
    private val backend = SubscriptionBackendStandIn().startServing()

    @After fun stop() {
        backend.stopServing()
        System.clearProperty("subscription.standin.geo")
    }

    /** A paid invoice of [email]: the Firestore record and the backend's answer, written by the test. */
    private fun paid(email: String, invoice: String) {
        FirebaseFirestore.getInstance().collection(SaveSubscriptionInfoInDbLambda.COLLECTION).add(mapOf("invoiceId" to invoice, "email" to email))
        backend.paidInvoices += invoice
    }

    private fun signIn(main: MainActivity): SignInDialogFragment {
        Start.click(Start.paywall(main), R.id.tv_sign_in)
        return main.dialog(SignInDialogFragment::class.java)
    }

    private fun proShown(main: MainActivity) = Phone.waitUntil {
        main.findViewById<TextView>(R.id.tv_pro_version).text == main.getString(R.string.subscription_prefix)
    }

    @Test
    fun googleSignInOfAPaidEmailSavesItsInvoiceAndStatusAndHomeShowsPro() {
        paid("g@mail.example", "inv-g")
        val main = Start.main()
        Start.click(signIn(main), R.id.btn_sign_in)
        val asked = shadowOf(main).nextStartedActivityForResult
        assertEquals(GoogleSignIn.ACTION_SIGN_IN, asked.intent.action)
        shadowOf(main).receiveResult(asked.intent, Activity.RESULT_OK, Intent().putExtra(GoogleSignIn.EXTRA_EMAIL, "g@mail.example"))
        assertTrue(Phone.waitUntil { Start.read(SubscriptionPreferences.STATUS) == "A" })
        assertEquals("inv-g", Start.read(SaveUserDataUseCase.invoiceIdKey))
        assertTrue(proShown(main))
    }

    @Test
    fun emailSignInRefusesEmptyAndUnknownAddressesAndActivatesAPaidOne() {
        paid("e@mail.example", "inv-e")
        val main = Start.main()
        Start.click(signIn(main), R.id.btn_sign_in_with_email)
        val dialog = main.dialog(SignInEmailDialog::class.java)
        val alert = dialog.dialog as AlertDialog
        for (typed in listOf("", "not-an-address", "e@mail.example")) {
            ShadowToast.reset()
            alert.findViewById<EditText>(R.id.et_email)!!.setText(typed)
            alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            if (typed.isNotEmpty() && '@' in typed) break
            assertTrue(Phone.waitUntil { ShadowToast.getTextOfLatestToast() == main.getString(R.string.sign_in_error_subscription_by_email) })
        }
        assertTrue(Phone.waitUntil { Start.read(SubscriptionPreferences.STATUS) == "A" })
        assertTrue(proShown(main))
    }

    @Test
    fun atStartAStoredEmailGetsItsInvoiceIdAndTheGeoCodeIsSaved() {
        FirebaseFirestore.getInstance().collection(SaveSubscriptionInfoInDbLambda.COLLECTION).add(mapOf("invoiceId" to "inv-s", "email" to "s@mail.example"))
        System.setProperty("subscription.standin.geo", "DE")
        Start.save(SaveUserDataUseCase.emailKey to "s@mail.example")
        Start.main()
        assertTrue(Phone.waitUntil { Start.read(SaveUserDataUseCase.invoiceIdKey) == "inv-s" })
        assertTrue(Phone.waitUntil { Start.read(GetAndSaveGeoUseCase.geoCodeKey) == "DE" })
    }

    @Test
    fun payInRuPopupShowsOnceForRussianNonSubscribersAndOffersThePaywall() {
        val main = Start.russia()
        Start.click(main.dialog(PayInRuDialog::class.java), R.id.btn_activate_pro)
        main.dialog(SubscriptionPricesDialog::class.java)

        val again = Phone.open(MainActivity::class.java)
        Phone.waitUntil(2_000) { false }
        assertFalse(again.supportFragmentManager.fragments.any { it is PayInRuDialog })
    }

    @Test
    fun afterAnInterstitialTheDisableAdsDialogOffersSignIn() {
        val closeInterstitial = Start.interstitials()
        val main = Start.main()
        closeInterstitial()
        Start.click(main.dialog(DisableAdsDialog::class.java), R.id.btn_sign_in)
        main.dialog(SignInDialogFragment::class.java)
    }
}
