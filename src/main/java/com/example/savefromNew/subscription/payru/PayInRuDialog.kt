/*
 * Shows the pay-in-RU dialog and attaches one click listener to each of its three buttons, giving
 * each listener this dialog and an action code. The listeners reach the presenter and call its
 * view state, which Moxy passes back to close, showSubscriptionDialog and showSignIn here.
 * Follow-up dialogs go on the parent fragment manager, so they are not children of this dialog,
 * which is dismissed right after.
 */
package com.example.savefromNew.subscription.payru

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.R
import com.example.savefromNew.databinding.DialogPayInRuBinding
import com.example.savefromNew.subscription.SubscriptionPricesDialog
import com.example.savefromNew.subscription.auth.google.SignInDialogFragment
import moxy.MvpAppCompatDialogFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get

class PayInRuDialog : MvpAppCompatDialogFragment(), PayInRuView {

    /**
     * Binds through requireView, so it is only usable once onCreateView has returned a view, as in
     * onViewCreated.
     */
    val binding by viewBinding(DialogBindingFactory())

    /**
     * Moxy creates the presenter through this block, which fetches it from Koin.
     */
    val presenter by moxyPresenter { get<PayInRuPresenter>() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Codes 0 and 1 match the listener's branches; 2 falls to its close-only branch.
        binding.btnSignIn.setOnClickListener(PayInRuClickListener(this, 0))
        binding.btnActivatePro.setOnClickListener(PayInRuClickListener(this, 1))
        binding.btnContinueWithAds.setOnClickListener(PayInRuClickListener(this, 2))
    }

    override fun getTheme(): Int = R.style.TransparentDialog

    /**
     * Inflates the layout that the binding later binds to.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_pay_in_ru, container, false)

    override fun close() {
        dismiss()
    }

    override fun showSubscriptionDialog(redirectFrom: String) {
        SubscriptionPricesDialog
            .newInstance(redirectFrom, false)
            .show(parentFragmentManager, null)
    }

    override fun showSignIn() {
        SignInDialogFragment().show(parentFragmentManager, null)
    }
}
