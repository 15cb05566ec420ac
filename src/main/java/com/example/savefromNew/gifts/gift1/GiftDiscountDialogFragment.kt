/*
 * Dialog fragment that shows the gift discount offer and acts as the Moxy view. Koin builds its
 * presenter from the arguments bundle through DialogContextProvider. The layout is inflated in
 * onCreateView and bound lazily through ViewBindingFactory. onViewCreated then wires both buttons
 * to DiscountButtonListener with different action codes. Close and popup commands from the
 * presenter are carried out here.
 */
package com.example.savefromNew.gifts.gift1

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.R
import com.example.savefromNew.databinding.DialogGift1Binding
import com.example.savefromNew.subscription.SubscriptionPricesDialog
import moxy.MvpAppCompatDialogFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get

class GiftDiscountDialogFragment : MvpAppCompatDialogFragment(), Gift1DiscountView {

    /**
     * The binding is built from requireView, so it can only be used from onViewCreated until the
     * view is destroyed.
     */
    private val binding: DialogGift1Binding by viewBinding(ViewBindingFactory())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnGetDiscount.setOnClickListener(
            DiscountButtonListener(
                fragment = this,
                clickAction = DiscountButtonListener.CLICK_ACTION_GET_GIFT
            )
        )
        // The no-thanks action stores the banner flag before the dialog closes.
        binding.btnNoThanks.setOnClickListener(
            DiscountButtonListener(
                fragment = this,
                clickAction = DiscountButtonListener.CLICK_ACTION_NO_THANKS
            )
        )
    }

    override fun close() {
        dismiss()
    }

    override fun getTheme(): Int {
        return R.style.TransparentDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_gift_1, container, false)
    }

    override fun showSubscriptionPopup(redirectFrom: String, isGift: Boolean) {
        // The popup goes to the parent fragment manager with no tag, not to this dialog's child
        // manager.
        SubscriptionPricesDialog.newInstance(redirectFrom, isGift).show(parentFragmentManager, null)
    }

    /**
     * Built on first access; DialogContextProvider then calls requireArguments, so the arguments
     * must already be set.
     */
    internal val presenter by moxyPresenter {
        get<Gift1DiscountPresenter>(
            null,
            DialogContextProvider(this)
        )
    }

    companion object {
        const val ARGUMENT_REDIRECT_FROM = "argument_redirect_from"

        /**
         * Puts the redirect source in the arguments, where the presenter reads it; without it the
         * presenter uses an empty string.
         */
        fun newInstance(redirectFrom: String): GiftDiscountDialogFragment {
            return GiftDiscountDialogFragment().apply {
                arguments = bundleOf(ARGUMENT_REDIRECT_FROM to redirectFrom)
            }
        }
    }
}
