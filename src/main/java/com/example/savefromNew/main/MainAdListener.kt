/*
 * Handles interstitial ad events for MainPresenter. When an ad is ready, onAdReady reads the first
 * subscription status, drops it if ACTIVE, and passes any other status to
 * ShowInterstitialCoroutine. When an ad closes, adClosed watches saved features wrapped in
 * FragmentFlow as DialogFragments and shows one only while presenter.isBadgesEnabled is true. Both
 * pipelines run in presenterScope and share the presenter's flags.
 */
package com.example.savefromNew.main

import androidx.fragment.app.DialogFragment
import com.example.savefromNew.features.SavedFeaturesSource
import com.example.savefromNew.subscription.FragmentFlow
import com.example.savefromNew.subscription.SubscriptionHelper
import com.galvivik.ads.AdsProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import moxy.presenterScope
import org.koin.core.component.get

class MainAdListener(
    private val presenter: MainPresenter,
) : AdsProvider.InterstitialCallback {

    /**
     * Holds the collection started by the latest adClosed, so the next close can cancel it before
     * starting a new one.
     */
    private var adClosedJob: Job? = null

    /**
     * Each close launches a new collection in presenterScope, replacing the previous one; it
     * ends when replaced or when that scope is cancelled.
     */
    override fun adClosed() {
        adClosedJob?.cancel()
        adClosedJob = InterstitialEventFlow(
            upstream = FragmentFlow(
                upstream = SubscriptionHelper.get<SavedFeaturesSource>()
                    .observeFeatures()
            ),
            presenter = presenter
        )
            .onEach { event: DialogFragment ->
                presenter.isBadgesEnabled = false
                // The flag is cleared before the dialog is shown, so InterstitialEventCollector
                // drops later emissions until isBadgesEnabled is set true again.
                presenter.viewState.showDialog(event)
            }
            .launchIn(presenter.presenterScope)
    }

    override fun onAdReady() {

        // take(1) limits this to the current status, so each ready event can lead to at most one
        // interstitial attempt.
        presenter.subscriptionApi
            .getStatus()
            .take(1)
            .let { SubscriptionStatusFlow(it) }
            .onEach(ShowInterstitialCoroutine(presenter))
            .launchIn(presenter.presenterScope)
    }

    class InterstitialEventFlow(
        private val upstream: Flow<DialogFragment>,
        private val presenter: MainPresenter,
    ) : Flow<DialogFragment> {

        class InterstitialEventCollector(
            private val downstream: FlowCollector<DialogFragment>,
            private val presenter: MainPresenter,
        ) : FlowCollector<DialogFragment> {

            override suspend fun emit(value: DialogFragment) {
                // Values arriving while the flag is false are discarded, not buffered, so they are
                // not replayed when the flag turns true.
                if (presenter.isBadgesEnabled) {
                    downstream.emit(value)
                }
            }
        }

        override suspend fun collect(collector: FlowCollector<DialogFragment>) {
            upstream.collect(
                InterstitialEventCollector(
                    downstream = collector,
                    presenter = presenter
                )
            )
        }
    }
}
