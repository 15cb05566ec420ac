/*
 * Hosts the email sign-in dialog and carries out the view commands its presenter sends.
 * onCreateDialog inflates the email layout into a Material alert dialog and attaches
 * SignInEmailClickListener to both buttons once it is shown, so the positive button passes the
 * typed email to the presenter and the negative one closes. The presenter's callbacks then toggle
 * the progress bar, show a toast, dismiss, post an empty fragment result, or open a separate
 * success dialog.
 */
package com.example.savefromNew.subscription.auth.another

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isGone
import com.example.savefromNew.R
import com.example.savefromNew.common.utils.hideKeyboard
import com.example.savefromNew.common.utils.sendEmptyResult
import com.example.savefromNew.databinding.DialogSignInWithEmailBinding
import com.example.savefromNew.subscription.DismissClickListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import moxy.MvpAppCompatDialogFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get

class SignInEmailDialog : MvpAppCompatDialogFragment(), SignInEmailView {

    /**
     * Moxy keeps this presenter, resolved from Koin, across configuration changes, and
     * SignInEmailClickListener reaches it through this public property.
     */
    val presenter: SignInEmailPresenter by moxyPresenter {
        get<SignInEmailPresenter>()
    }

    /**
     * Set in onCreateDialog and always read with safe calls, so commands that arrive before then
     * change nothing.
     */
    var binding: DialogSignInWithEmailBinding? = null
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_sign_in_with_email,null, false)
        binding = DialogSignInWithEmailBinding.bind(dialogView)
        binding?.etEmail?.requestFocus()
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.sign_in))
            .setView(binding?.root)
            .setPositiveButton(R.string.app_ok, null)
            .setNegativeButton(R.string.app_cancel, null)
            .create()

        // The buttons exist only once the dialog is shown.
        dialog.setOnShowListener {
            // Replacing the button's own listener stops the alert dialog from dismissing itself on
            // tap, so it stays open while the lookup runs and closes only through closeView.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setOnClickListener(SignInEmailClickListener(this, 0))
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.setOnClickListener(SignInEmailClickListener(this, 1))
        }
        return dialog
    }

    /**
     * The keyboard is hidden from the email field before dismissing, while the field is still
     * attached.
     */
    override fun closeView() {
        binding?.etEmail?.hideKeyboard()
        dismiss()
    }

    override fun showSubscriptionActivated(description: String, color: Int) {
        // The success dialog is shown only while the fragment has a context, and its description
        // is set after show() because the inflated views exist only from then on.
        context?.let { ctx ->
            val dialog = MaterialAlertDialogBuilder(ctx)
                .setView(R.layout.dialog_subscription_activated)
                .setPositiveButton(R.string.paywall_i_got_it, null)
                .show()

            // Устанавливаем текст для TextView внутри диалога
            dialog.findViewById<TextView>(R.id.tv_description)?.text = description

            // Меняем цвет кнопки
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).apply {
                setTextColor(color)
                setOnClickListener(DismissClickListener(dialog, 1))
            }
        }
    }

    override fun showErrorMessage(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }


    override fun notifyHomeSubscriptionActivated() {
        // Posts an empty result under this fixed request key for whichever listener is registered
        // for it.
        sendEmptyResult("request_key_home_activate_subscription")
    }

    override fun setLoading(loading: Boolean) {
        // The progress bar is visible exactly while loading is true.
        binding?.pbLoading?.isGone = loading.not()
    }

}
