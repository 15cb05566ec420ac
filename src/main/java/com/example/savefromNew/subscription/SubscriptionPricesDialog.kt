/*
 * Shows the subscription plans in a Moxy bottom sheet and carries out the SubscriptionPricesView
 * calls from its presenter. Koin creates the presenter with this fragment's argument bundle, so
 * the arguments must be set, as newInstance does, before the presenter is first read. Clicks go
 * back out through SubscriptionClickListener, and each one carries a small integer code. Once the
 * view exists, the sheet opens expanded, the listeners are attached and the six-month plan is
 * selected through the presenter. The other methods only change visibility, text and colours, or
 * they open other dialogs and the payment screen.
 */
package com.example.savefromNew.subscription

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.forEach
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.browser.chooser.adapter.ChooserClickListener
import com.example.savefromNew.R
import com.example.savefromNew.databinding.DialogSubscriptionPricesBinding
import com.example.savefromNew.subscription.auth.google.SignInDialogFragment
import com.example.savefromNew.subscription.interview.SurveyDialog
import com.example.savefromNew.subscription.payment.PaymentActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import moxy.MvpBottomSheetDialogFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get

class SubscriptionPricesDialog : MvpBottomSheetDialogFragment(), SubscriptionPricesView {

    /**
     * BindingFactory binds to requireView, so reading this before onCreateView has returned a view
     * throws.
     */
    val binding: DialogSubscriptionPricesBinding by viewBinding(BindingFactory())
    val presenter: SubscriptionPricesPresenter by moxyPresenter {
        // The first argument is the Koin qualifier, which is null here. The parameters come from
        // the dialog's arguments, so a dialog without arguments fails when the presenter is first
        // created.
        get<SubscriptionPricesPresenter>(null, PresenterArgsProvider(this)::provide)
    }

    override fun getTheme(): Int = R.style.AppBottomSheetTransparentDialogTheme

    /**
     * attachToRoot is false because the fragment adds the returned view to the container itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_subscription_prices, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Open the bottom sheet fully expanded
        val behavior = (dialog as BottomSheetDialog).behavior
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // When the sheet is hidden after being expanded, it skips the collapsed state and does not
        // stop halfway down.
        behavior.skipCollapsed = true

        with(binding) {
            // The integer tells SubscriptionClickListener which control was pressed.
            // btnFreeDownload and tvWatchAds both pass 6, so the listener receives the same code
            // from either one.
            tvSignIn.setOnClickListener(SubscriptionClickListener(this@SubscriptionPricesDialog, 0))
            btnStartPro.setOnClickListener(SubscriptionClickListener(this@SubscriptionPricesDialog, 1))
            tvContinueWithoutFeature.setOnClickListener(SubscriptionClickListener(this@SubscriptionPricesDialog, 2))
            clOneMonth.setOnClickListener(SubscriptionClickListener(this@SubscriptionPricesDialog, 3))
            clSixMonths.setOnClickListener(SubscriptionClickListener(this@SubscriptionPricesDialog, 4))
            tvAgreement.setOnClickListener(SubscriptionClickListener(this@SubscriptionPricesDialog, 5))
            btnFreeDownload.setOnClickListener(SubscriptionClickListener(this@SubscriptionPricesDialog, 6))
            tvWatchAds.setOnClickListener(SubscriptionClickListener(this@SubscriptionPricesDialog, 6))
            // The agreement checkbox uses ChooserClickListener with its checkbox click type, not a
            // subscription code.
            cbAgreement.setOnClickListener(ChooserClickListener(this@SubscriptionPricesDialog, cbAgreement, ChooserClickListener.CHECK_BOX_CLICK_TYPE))
        }
        // This runs after the listeners are attached, so the six-month card starts out selected
        // just as if the user had tapped it.
        presenter.onPlanClick(binding.clSixMonths)
    }

    override fun showGoogleAuth() {
        // The parent fragment manager and a null tag place the sign-in dialog beside this one, not
        // inside it.
        SignInDialogFragment().show(parentFragmentManager, null)
    }

    override fun showSurvey() {
        SurveyDialog().show(parentFragmentManager, null)
    }

    override fun showGift1Dialog(dialog: DialogFragment) {
        dialog.show(parentFragmentManager, null)
    }

    override fun closeDialog() {
        dismiss()
    }

    override fun setContainerLayout(layoutId: Int) {
        // This does nothing when the fragment is detached. Each call inflates the layout against
        // the container for its layout params and adds one more child, so repeated calls stack
        // views.
        context?.let {
            val container = binding.flContainer
            container.addView(LayoutInflater.from(it).inflate(layoutId, container, false))
        }
    }

    override fun showGiftOffer(visible: Boolean, btnText: String, orText: String) {
        with(binding) {
            // The button and the "or" label are shown or hidden together, and both texts are set
            // even when hidden.
            btnFreeDownload.isVisible = visible
            btnFreeDownload.text = btnText
            tvOr.isVisible = visible
            tvOr.text = orText
        }
    }

    override fun showPlanOptions(monthVisible: Boolean, oldPrices: Array<String>, newPrices: Array<String>) {
        with(binding) {
            // Both arrays need at least two entries: index 0 belongs to the one-month card and
            // index 1 to the six-month card. Shorter arrays throw. monthVisible controls the
            // crossed-out price on both cards.
            tvOnePriceOff.isVisible = monthVisible
            tvOnePriceOff.text = oldPrices[0]
            // Assigning paintFlags leaves only the strike-through flag, which draws a line through
            // the old price.
            tvOnePriceOff.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG

            tvSixPriceOff.isVisible = monthVisible
            tvSixPriceOff.text = oldPrices[1]
            tvSixPriceOff.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG

            tvOnePrice.text = newPrices[0]
            tvSixPrice.text = newPrices[1]
        }
    }

    override fun showSubscriptionNotice(visible: Boolean, title: String, hint: String) {
        // Only the direct children of clAgreement are toggled. The title and hint texts below are
        // set whatever the visibility is.
        binding.clAgreement.forEach {
            it.isVisible = visible
        }
        binding.tvAgreement.text = title
        binding.tvAgreementHint.text = hint
    }

    override fun setButtonEnabledAndColors(enabled: Boolean, colors: Int) {
        binding.btnStartPro.run {
            // colors is a colour state list resource id, resolved with the button's own context.
            backgroundTintList = ContextCompat.getColorStateList(context, colors)
            // Only the enabled state changes, while the button itself stays on screen.
            isEnabled = enabled
        }
    }

    override fun setContinueButtonVisibility(visible: Boolean) {
        binding.tvContinueWithoutFeature.isVisible = visible
    }

    override fun showSignInButton() {
        binding.tvSignIn.isVisible = true
    }

    override fun setWatchAdsButtonVisibilityAndText(visible: Boolean, text: String) {
        binding.tvWatchAds.run {
            this.isVisible = visible
            this.text = text
        }
    }

    override fun showPriceBadge(redirectFrom: String, contractId: Int, isDiscountAvailable: Boolean) {
        // The payment screen gets the redirect source, the contract id and the discount flag as
        // intent extras.
        val i = Intent(context, PaymentActivity::class.java)
            .putExtra("extra_redirect_from", redirectFrom)
            .putExtra("extra_contract_id", contractId)
            .putExtra("extra_is_discount_available", isDiscountAvailable)
        startActivity(i)
    }

    override fun setContinueEnabled(enabled: Boolean) {
        // This shows or hides the whole groupSubscription group. It does not enable or disable
        // anything.
        binding.groupSubscription.isVisible = enabled
    }

    override fun updateContractViewsColor(
        oneMonthAlpha: Int,
        oneMonthTextColor: Int,
        sixMonthsAlpha: Int,
        sixMonthsTextColor: Int
    ) {
        // Each plan card gets its own background alpha and text colour, so the presenter can make
        // one card stand out from the other.
        applyColorAndAlpha(binding.clOneMonth, oneMonthAlpha, oneMonthTextColor)
        applyColorAndAlpha(binding.clSixMonths, sixMonthsAlpha, sixMonthsTextColor)
    }

    override fun showRobokassaAgreementDialog(text: String) {
        context?.let {
            val builder = MaterialAlertDialogBuilder(it)
            builder.setView(R.layout.dialog_robokassa_agreement)
            // Because the dialog cannot be cancelled, the back button and outside taps do not
            // close it. Only the two click handlers below do.
            builder.setCancelable(false)
            val alertDialog = builder.show()
            // Views are looked up after show() because the custom layout exists only once the
            // dialog is shown. Safe calls skip any id the layout lacks.
            alertDialog.findViewById<TextView>(R.id.tv_description)?.text = text
            alertDialog.findViewById<TextView>(R.id.btn_got_it)?.setOnClickListener {
                alertDialog.dismiss()
            }
            alertDialog.findViewById<TextView>(R.id.tv_title)?.setOnClickListener {
                alertDialog.dismiss()
            }
        }
    }

    // Tints every TextView of the plan card and sets the card background alpha
    private fun applyColorAndAlpha(cl: ConstraintLayout, alpha: Int, textColor: Int) {
        // forEach visits only the direct children, so a TextView nested inside a child layout
        // keeps its colour.
        cl.forEach {
            if (it is TextView) {
                it.setTextColor(textColor)
            }
        }
        // The alpha uses the 0–255 scale, so 255 keeps the background opaque and 128 draws it
        // about half transparent.
        cl.background.alpha = alpha
    }

    companion object {

        /**
         * Stores both values under fixed argument keys, and PresenterArgsProvider passes that
         * bundle to the presenter. The bare constructor leaves the arguments null, and
         * requireArguments then throws.
         */
        fun newInstance(redirectFrom: String, isDiscountAvailable: Boolean) =
            SubscriptionPricesDialog().apply {
                this.arguments = bundleOf(
                    "argument_redirect_from" to redirectFrom,
                    "argument_is_discount_available" to isDiscountAvailable
                )
            }
    }
}
