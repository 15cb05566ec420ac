/*
 * Maps each emitted set of stored feature flags to the dialog to show. With the gift-3 feature
 * present, it is a gift discount dialog tagged as opened from an interstitial close; otherwise it
 * is the disable-ads dialog.
 */
package com.example.savefromNew.subscription

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.example.savefromNew.gifts.gift3.GiftDiscountDialogFragment
import com.example.savefromNew.subscription.disableads.DisableAdsDialog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FragmentFlow(private val upstream: Flow<Set<String>>) : Flow<DialogFragment> {
    override suspend fun collect(collector: FlowCollector<DialogFragment>) {
        upstream.collect { storedFeatures ->
            val fragment = if ("feature_gift_3" in storedFeatures) {
                GiftDiscountDialogFragment().apply {
                    arguments = bundleOf(
                        "argument_redirect_from" to "ads_interstitial_close"
                    )
                }
            } else {
                DisableAdsDialog()
            }
            // A new fragment is built and emitted for every upstream emission, inside upstream
            // collection.
            collector.emit(fragment)
        }
    }
}
