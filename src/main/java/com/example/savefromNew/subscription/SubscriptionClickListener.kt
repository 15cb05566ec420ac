/*
 * Handles a click from the prices dialog using the integer click type fixed at construction,
 * acting on the dialog's presenter each time. Several branches only drive the presenter's view
 * state: auth, badge, terms agreement and closing. Others change paywall state and recolor, switch
 * plan, or launch a continue chain driven by active features in presenter scope. Any unmatched
 * type shows a rewarded video.
 */
package com.example.savefromNew.subscription

import android.view.View
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import moxy.presenterScope

class SubscriptionClickListener(private val owner: SubscriptionPricesDialog, private val clickType: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any value matching none of the constants falls through to the else branch.
        when (clickType) {
            CONTINUE_CLICK -> {
                val presenter = owner.presenter
                presenter.viewState.showGoogleAuth()
                presenter.viewState.closeDialog()
            }
            BAGDE_CLICK -> {
                val presenter = owner.presenter
                presenter.viewState.showPriceBadge(
                    presenter.redirectFrom,
                    presenter.paywallState,
                    presenter.isDiscountAvailable
                )
                presenter.viewState.closeDialog()
            }
            // Each new active-feature emission restarts the continue chain and cancels the
            // previous one. ClickContinueCompletion closes the dialog after each result.
            CONTINUE_MERCHANT_CLICK -> {
                val presenter = owner.presenter
                // The chain is launched rather than awaited, so onClick returns at once and the
                // work lives as long as presenterScope.
                presenter.getActiveFeatureUseCase.observeFeatures()
                    .flatMapLatest(ClickContinueCollector(presenter))
                    .onEach(ClickContinueCompletion(presenter))
                    .launchIn(presenter.presenterScope)
            }
            CHANGE_COLOR_CLICK -> {
                val presenter = owner.presenter
                // The state depends only on the geo flag, and colors are reapplied to the clicked
                // view afterwards.
                presenter.paywallState = if (presenter.isGeoRu) 8 else 4017630
                presenter.applyPlanColors(view)
            }
            CHANGE_PLAN_CLICK -> {
                val presenter = owner.presenter
                presenter.onPlanClick(view)
            }
            SHOW_ALERT_CLICK -> {
                val presenter = owner.presenter
                val result = try {
                    // The use call closes the reader and its stream even if reading throws. Lines
                    // are concatenated without separators.
                    BufferedReader(InputStreamReader(presenter.context.assets.open("terms.txt"))).use { reader ->
                        val text = StringBuilder()
                        reader.forEachLine { line -> text.append(line) }
                        text.toString()
                    }
                } catch (e: IOException) {
                    ""
                }
                presenter.viewState.showRobokassaAgreementDialog(result)
            }
            else -> {
                val presenter = owner.presenter
                presenter.advertising.showRewardedVideo()
                presenter.viewState.closeDialog()
            }
        }
    }

    /**
     * These constants are private, so callers must pass the matching raw integers. Each value
     * selects exactly one branch.
     */
    companion object {
        private const val BAGDE_CLICK = 1
        private const val CHANGE_COLOR_CLICK = 3
        private const val CHANGE_PLAN_CLICK = 4
        private const val CONTINUE_CLICK = 0
        private const val CONTINUE_MERCHANT_CLICK = 2
        private const val SHOW_ALERT_CLICK = 5
    }
}
