/*
 * Dialog fragment that shows the gift discount offer. Moxy keeps the presenter, which Koin builds
 * from this fragment's arguments, and the presenter drives the dialog through GiftDiscountView.
 * Button listeners are attached once the view exists.
 */
package com.example.savefromNew.gifts.gift3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.R
import com.example.savefromNew.databinding.DialogGift3Binding
import com.example.savefromNew.subscription.SubscriptionPricesDialog
import moxy.MvpAppCompatDialogFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get

class GiftDiscountDialogFragment : MvpAppCompatDialogFragment(), GiftDiscountView {

    /**
     * Public so that GiftButtonClickListener can reach the presenter's use case, scope and
     * viewState.
     */
    val presenter by moxyPresenter { get<Gift3DiscountPresenter>(parameters = PresenterSupplier(this)) }
    /**
     * Resolved from the fragment's view, so it can only be used while that view exists.
     */
    private val binding: DialogGift3Binding by viewBinding(BindingViewFinder())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnGetDiscount.setOnClickListener(GiftButtonClickListener(this, 0))
        binding.btnNoThanks.setOnClickListener(GiftButtonClickListener(this, 1))
    }

    override fun getTheme(): Int = R.style.TransparentDialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.dialog_gift_1, container, false)

    override fun showSubscriptionPopup(redirectFrom: String, isGiftFlow: Boolean) {
        // Shown on parentFragmentManager so that it stays up after this dialog is dismissed in the
        // click flow.
        SubscriptionPricesDialog.newInstance(redirectFrom, isGiftFlow).show(parentFragmentManager, null)
    }

    override fun close() {
        dismiss()
    }

    companion object {
    }
}
