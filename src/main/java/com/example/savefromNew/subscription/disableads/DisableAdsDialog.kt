/*
 * Shows the disable-ads dialog as a Moxy view. It inflates its layout and binds three buttons to
 * click listeners with action codes. Clicks pass through DisableAdsClickListener to the presenter,
 * which answers through the DisableAdsView methods here by opening other dialogs or dismissing
 * this one.
 */
package com.example.savefromNew.subscription.disableads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.R
import com.example.savefromNew.gifts.gift1.GiftDiscountDialogFragment
import com.example.savefromNew.subscription.SubscriptionPricesDialog
import com.example.savefromNew.subscription.auth.google.SignInDialogFragment
import moxy.MvpAppCompatDialogFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get

class DisableAdsDialog : MvpAppCompatDialogFragment(), DisableAdsView {

    /**
     * Bound lazily from the view returned by onCreateView, so it may be read only after that, as
     * onViewCreated does.
     */
    val binding by viewBinding(DisableAdsBindingFactory())
    val presenter by moxyPresenter { get<DisableAdsPresenter>() }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Code 2 has no case of its own and reaches the listener's default continue branch.
        binding.btnSignIn.setOnClickListener(DisableAdsClickListener(this, 0))
        binding.btnDisableAds.setOnClickListener(DisableAdsClickListener(this, 1))
        binding.btnContinueWithAds.setOnClickListener(DisableAdsClickListener(this, 2))
    }

    override fun getTheme() = R.style.TransparentDialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_disable_ads, container, false)
    }

    override fun showGift1Dialog(redirectFrom: String) {
        // Uses the parent's fragment manager, so the new dialog does not depend on this one, which
        // is closed right after.
        GiftDiscountDialogFragment.newInstance(redirectFrom)
            .show(parentFragmentManager, null)
    }

    override fun showSubscriptionDialog(redirectFrom: String) {
        SubscriptionPricesDialog
            .newInstance(redirectFrom, false)
            .show(parentFragmentManager, null)
    }

    override fun showGoogleSignInDialog() {
        SignInDialogFragment()
            .show(parentFragmentManager, null)
    }

    override fun close() {
        dismiss()
    }
}
