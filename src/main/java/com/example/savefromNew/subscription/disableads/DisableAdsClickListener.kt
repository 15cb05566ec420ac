/*
 * Handles the disable-ads dialog's buttons by turning a numeric action code into calls on the
 * dialog's presenter and its view state. Codes 0 and 1 request another dialog and close at once.
 * Any other code starts a flow on the saved features that may offer a gift before closing.
 */
package com.example.savefromNew.subscription.disableads

import android.view.View
import com.example.savefromNew.gifts.gift1.usecases.IsNeedShowGift1Flow
import com.example.savefromNew.gifts.gift1.usecases.ReadTimestampReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import moxy.presenterScope
import net.galvivik.helper.utils_api.common.get

/**
 * The dialog is held only to reach its presenter, and each button gets its own instance with a
 * different code.
 */
class DisableAdsClickListener(
    private val dialog: DisableAdsDialog,
    private val clickAction: Int,
) : View.OnClickListener {

    // 0: sign in, 1: disable ads, anything else: continue with ads
    override fun onClick(view: View) {
        when (clickAction) {
            0 -> with(dialog.presenter) {
                viewState.showGoogleSignInDialog()
                viewState.close()
            }

            1 -> with(dialog.presenter) {
                analyticsManager.track("subscription_disable_ads_click", emptyMap())
                viewState.showSubscriptionDialog("subscription_disable_ads_click")
                viewState.close()
            }

            else -> with(dialog.presenter) {
                clickContinue()
            }
        }

    }

    /**
     * Each call launches a separate collection in the presenter's scope.
     */
    private fun DisableAdsPresenter.clickContinue() {
        getActiveFeatureUseCase.observeFeatures()
            .flatMapLatest { features ->
                if (features.contains("feature_gift_1")) {
                    // Only the gift flow upstream of flowOn runs on IO, and the check below runs
                    // in the collector's context. A true value requests the gift dialog before the
                    // outer onEach closes this one.
                    IsNeedShowGift1Flow(isNeedShowGift1UseCase.dataStore.get(ReadTimestampReader))
                        .flowOn(Dispatchers.IO)
                        .onEach { newValue ->
                            if (newValue) {
                                viewState.showGift1Dialog("subscription_disable_ads_close")
                            }
                        }
                } else {
                    // Emits once, so the close below still runs when the gift feature is absent.
                    flowOf(Unit)
                }
            }
            .onEach {
                // Runs on every emission of the current inner flow, so a close is requested each
                // time, whether or not a gift was shown.
                viewState.close()
            }
            .launchIn(presenterScope)
    }
}
