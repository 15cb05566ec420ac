/*
 * Drives the payment screen. On first attach it pairs the geo check with the stored trial flag,
 * maps the requested contract, trial state and discount flag to a plan id, and loads a checkout
 * URL. Once an order is confirmed, saveSubscriptionInfoAndActivatePro stores invoice id and email
 * locally, then remotely, tracks the purchase and shows success or an error. isTrial and isGeoRu
 * are shared state: the first-attach flow writes them and purchase analytics reads them. Every
 * flow is launched in presenterScope.
 */
package com.example.savefromNew.subscription.payment

import android.content.Context
import android.os.Bundle
import com.example.savefromNew.R
import com.example.savefromNew.common.analytics.AnalyticsManager
import com.example.savefromNew.features.SavedFeaturesSource
import com.example.savefromNew.subscription.DisableGiftBannerAction
import com.example.savefromNew.subscription.SubscriptionHelper
import com.example.savefromNew.subscription.usecases.GetRobokassaOrderInfoUseCase
import com.example.savefromNew.subscription.usecases.SaveUserDataUseCase
import com.example.savefromNew.subscription.usecases.SubscriptionDataStoreHolder2
import com.example.savefromNew.subscription.usecases.SubscriptionKeyReader
import com.example.savefromNew.subscription.usecases.TrialAvailableFlow
import com.example.savefromNew.subscription.usecases.UserParamsFirestoreSource
import com.example.savefromNew.subscription.usecases.geo.IsGeoRuUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.zip
import moxy.MvpPresenter
import moxy.presenterScope
import net.galvivik.helper.utils_api.common.get
import org.koin.core.component.get

class PaymentPresenter(val context: Context,
                       private val analyticsManager: AnalyticsManager,
                       private val saveInDatastoreUseCase: SaveUserDataUseCase,
                       private val saveInDbUseCase: UserParamsFirestoreSource,
                       private val isTrialAvailableUseCase: SubscriptionDataStoreHolder2,
                       val getRobokassaOrderInfoUseCase: GetRobokassaOrderInfoUseCase,
                       private val isGeoRuUseCase: IsGeoRuUseCase, extras: Bundle
) :
    MvpPresenter<PaymentView>() {

    /**
     * A missing extra becomes an empty string, so redirect_from is never null in analytics.
     */
    private val redirectFrom: String = extras.getString("extra_redirect_from")?:""

    /**
     * The requested id defaults to 4015986 when the extra is absent; onFirstViewAttach maps it to
     * the plan id actually loaded.
     */
    private val contractId: Int = extras.getInt("extra_contract_id", 4015986)

    private val isDiscountAvailable: Boolean = extras.getBoolean("extra_is_discount_available", false)

    /**
     * These keep their defaults until the zipped flow in onFirstViewAttach emits; purchase
     * analytics reports whatever values are held at that moment.
     */
    private var isTrial: Boolean = true
    private var isGeoRu: Boolean = false

    private var selectedPeriod: String = "six_months"

    var lastValue: String = ""

    /**
     * flatMapConcat starts the remote save only after the local save emits, once for each
     * emission.
     */
    fun saveSubscriptionInfoAndActivatePro(invoiceId: String, email: String) {
        saveInDatastoreUseCase.saveUserData(SaveUserDataUseCase.Params(invoiceId, email))
            .flatMapConcat { saveInDbUseCase.get(UserParamsFirestoreSource.Params(invoiceId, email)) }
            .catch { analyticsManager.track("subscription_payment_error", emptyMap())
                // This catch covers only the two saves above it. On failure it tracks the error
                // and shows a message, and the success branch does not run.
                viewState.showError(context.getString(R.string.subscription_error_activate)) }
            .onStart { viewState.hideProgressDialog()
                // Runs when collection starts, before either save, swapping the progress dialog
                // for the general loading state.
                viewState.setLoading(true) }
            .onEach { analyticsManager.track("subscription_buy", mapOf("is_trial" to isTrial, "redirect_from" to redirectFrom, "selected_period" to selectedPeriod, "is_bluesnap" to !isGeoRu))
                // Reached after the purchase is tracked; is_bluesnap is reported as the inverse of
                // isGeoRu.
                viewState.setLoading(false)
                viewState.showSuccess(context.getString(R.string.paywall_successful_pro_version)) }
            .launchIn(presenterScope)
    }

    /**
     * Tracks the close event on every presenter destruction, whether or not a purchase happened.
     */
    override fun onDestroy() {
        analyticsManager.track("subscription_payment_close", emptyMap())
    }

    override fun onFirstViewAttach() {
        // Example: contractId 8 or 4017630 gives one_month, while 4017628, 9 or the 4015986
        // default gives six_months.
        selectedPeriod = if (contractId == 8 || contractId == 4017630) {
            "one_month"
        } else {
            "six_months"
        }
        viewState.setLoading(true)
        // zip pairs each geo value with the next trial value and stops when either flow completes.
        // flowOn moves only the trial flow to Dispatchers.IO. The pair is ordered (isTrial,
        // isGeoRu).
        isGeoRuUseCase.isGeoRu().zip(TrialAvailableFlow(isTrialAvailableUseCase.dataStore.get(SubscriptionKeyReader)).flowOn(Dispatchers.IO)) { isGeoRu, isTrial -> isTrial to isGeoRu }
            .onEach {
                isGeoRu = it.second
                isTrial = it.first
                analyticsManager.track("subscription_payment_open", mapOf("redirect_from" to redirectFrom, "selected_period" to selectedPeriod, "is_bluesnap" to !isGeoRu))

                // Plan id depends on the requested contract, trial state, discount and payment provider
                val contractId = when {
                    (isTrial && this.contractId == 4017630 && !isDiscountAvailable) -> 4017630
                    (!isTrial && this.contractId == 4017630 && !isDiscountAvailable) -> 4017670
                    (isTrial && this.contractId == 4017628 && !isDiscountAvailable) -> 4017628
                    (!isTrial && this.contractId == 4017628 && !isDiscountAvailable) -> 4017626
                    (isTrial && this.contractId == 4017630 && isDiscountAvailable) -> 4019052
                    (!isTrial && this.contractId == 4017630 && isDiscountAvailable) -> 4019054
                    (isTrial && this.contractId == 4017628 && isDiscountAvailable) -> 4019056
                    (!isTrial && this.contractId == 4017628 && isDiscountAvailable) -> 4019108
                    (isTrial && this.contractId == 8 && !isDiscountAvailable) -> 8
                    (!isTrial && this.contractId == 8 && !isDiscountAvailable) -> 8
                    (isTrial && this.contractId == 8 && isDiscountAvailable) -> 8
                    (!isTrial && this.contractId == 8 && isDiscountAvailable) -> 8
                    (isTrial && this.contractId == 9 && !isDiscountAvailable) -> 9
                    (!isTrial && this.contractId == 9 && !isDiscountAvailable) -> 9
                    (isTrial && this.contractId == 9 && isDiscountAvailable) -> 9
                    (!isTrial && this.contractId == 9 && isDiscountAvailable) -> 9
                    (isGeoRu) -> 8
                    (!isTrial && !isGeoRu) -> 4016890
                    else -> 4015986
                }

                // The local contractId shadows the field. Example: requested 4017628, not trial,
                // with discount gives 4019108, and requested 8 or 9 keeps its id. Any other id
                // gives 8 if isGeoRu, else 4016890 when not trial, else 4015986. Only isGeoRu
                // picks between the two URLs, so a listed id such as 4017630 still uses the second
                // URL when isGeoRu is false.
                val url = when(isGeoRu) {
                    true -> "https://checkout.payments.example/billing/robokassa-sf/checkout?planId=$contractId"
                    false -> "https://cp.bluesnap.com/buynow/checkout?storeId=YOUR_STORE_ID&skinId=YOUR_SKIN_ID&sku${contractId}=1"
                }
                // loadUrl is AddToEndSingle, so a re-attached view receives only the most recent
                // URL.
                viewState.loadUrl(url)
            }.launchIn(presenterScope)

        // Each observeFeatures emission becomes DisableGiftBannerAction(it).run(), and the
        // resulting flows are collected one after another.
        SubscriptionHelper.get<SavedFeaturesSource>()
            .observeFeatures()
            .flatMapConcat { DisableGiftBannerAction(it).run() }
            .launchIn(presenterScope)
    }

    /**
     * close is OneExecution, so it reaches only the currently attached view and is not replayed.
     */
    fun closeView() {
        viewState.close()
    }
}
