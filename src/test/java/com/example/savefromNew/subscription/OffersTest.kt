package com.example.savefromNew.subscription

import android.content.Intent
import android.net.Uri
import android.view.View
import com.example.savefromNew.KoinStopper
import com.example.savefromNew.Phone
import com.example.savefromNew.R
import com.example.savefromNew.common.analytics.AnalyticsManager
import com.example.savefromNew.common.analytics.AnalyticsTracker
import com.example.savefromNew.gifts.gift1.GiftDiscountDialogFragment
import com.example.savefromNew.gifts.gift1.usecases.SetShowGiftTimeUseCase
import com.example.savefromNew.gifts.gift3.usecases.SetGift3TimestampUseCase
import com.example.savefromNew.main.MainActivity
import com.example.savefromNew.subscription.Start.dialog
import com.example.savefromNew.subscription.interview.SurveyDialog
import com.example.savefromNew.subscription.interview.usecase.SurveyViewedStore
import com.example.savefromNew.tooltips.TooltipDialog
import com.example.savefromNew.tooltips.usecases.TooltipsDataStore
import java.io.File
import net.galvivik.helper.utils_api.features.Feature
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import com.example.savefromNew.gifts.gift3.GiftDiscountDialogFragment as Gift3Dialog

@RunWith(RobolectricTestRunner::class)
class OffersTest {
    @get:Rule val koin = KoinStopper()

    private fun discounted(main: MainActivity) = assertTrue(Phone.waitUntil {
        Start.texts(main.dialog(SubscriptionPricesDialog::class.java)).contains("$1.99 / month with discount")
    })

    @Test
    fun gift1StampsItsTimeAndNoThanksKeepsTheHomeBannerThatOpensTheDiscountedPaywall() {
        val main = Start.main(Feature.SUBSCRIPTION, Feature.GIFT_1)
        Start.click(Start.paywall(main), R.id.tv_continue_without_feature)
        val gift = main.dialog(GiftDiscountDialogFragment::class.java)
        assertTrue(Phone.waitUntil { Start.read(SetShowGiftTimeUseCase.SHOW_GIFT_TIMESTAMP_KEY) != null })
        Start.click(gift, R.id.btn_no_thanks)
        val banner = main.findViewById<View>(R.id.cl_gift_banner)
        assertTrue(Phone.waitUntil { banner.isShown })
        banner.performClick()
        discounted(main)
    }

    @Test
    fun gift3AfterAnInterstitialStampsItsTimeAndGetOpensTheDiscountedPaywall() {
        val closeInterstitial = Start.interstitials()
        val main = Start.main(Feature.SUBSCRIPTION, Feature.GIFT_3)
        closeInterstitial()
        val gift = main.dialog(Gift3Dialog::class.java)
        assertTrue(Phone.waitUntil { Start.read(SetGift3TimestampUseCase.timestampKey) != null })
        Start.click(gift, R.id.btn_get_discount)
        discounted(main)
    }

    @Test
    fun theSurveyWaitsForATickSendsTheAnswersAndIsShownOnce() {
        val events = mutableListOf<Pair<String, Map<String, Any>>>()
        GlobalContext.get().get<AnalyticsManager>().trackers += object : AnalyticsTracker {
            override fun init() = Unit
            override fun trackEvent(event: String, params: Map<String, Any>) { events += event to params }
        }
        val main = Start.main()
        Start.click(Start.paywall(main), R.id.tv_continue_without_feature)
        val survey = main.dialog(SurveyDialog::class.java)
        val go = survey.requireView().findViewById<View>(R.id.btn_continue)
        assertFalse(go.isEnabled)
        Start.click(survey, R.id.cb_preview)
        assertTrue(go.isEnabled)
        go.performClick()
        assertTrue("subscription_interview" to mapOf("interview_answers" to "preview") in events)
        assertTrue(Phone.waitUntil { Start.read(SurveyViewedStore.VIEWED_KEY) == true })

        val paywall = Start.paywall(main)
        Start.click(paywall, R.id.tv_continue_without_feature)
        assertTrue(Phone.waitUntil { paywall.dialog == null })
        assertEquals(1, main.supportFragmentManager.fragments.count { it is SurveyDialog })
    }

    @Test
    fun thePlayerTooltipShowsUntilItIsTapped() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val video = File(app.filesDir, "clip.mp4").apply { writeBytes(app.assets.open("samples/Sample video.mp4").readBytes()) }
        val play = Intent(Intent.ACTION_VIEW, Uri.fromFile(video)).setType("video/mp4")
        val main = Start.main(intent = play)
        main.dialog(TooltipDialog::class.java).requireView().performClick()
        assertTrue(Phone.waitUntil { Start.read(TooltipsDataStore.showedTooltipsKey)?.contains("player") == true })

        val again = Phone.open(MainActivity::class.java, play)
        Phone.waitUntil(2_000) { false }
        assertFalse(again.supportFragmentManager.fragments.any { it is TooltipDialog })
    }
}
