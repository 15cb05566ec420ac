package com.example.savefromNew.subscription.auth.google

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.R
import com.example.savefromNew.common.utils.FragmentResultUtils
import com.example.savefromNew.databinding.DialogSignInBinding
import com.example.savefromNew.subscription.DismissClickListener
import com.example.savefromNew.subscription.auth.another.SignInEmailDialog
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import moxy.MvpBottomSheetDialogFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get

class SignInDialogFragment : MvpBottomSheetDialogFragment(), SignInView {

    private val binding by viewBinding(SignInBindingFactory())

    val presenter by moxyPresenter { get<SignInPresenter>() }

    /**
     * This must be registered while the fragment is being created; registering after it starts
     * throws.
     */
    private val signInLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // One listener instance type handles both the success and the failure of the account task.
        GoogleSignIn.getSignedInAccountFromIntent(it.data)
            .addOnSuccessListener(SignInResultListener(presenter))
            .addOnFailureListener(SignInResultListener(presenter))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View
        = inflater.inflate(R.layout.dialog_sign_in, container, false).apply {
            // Back presses and outside taps cannot close it, so only the buttons dismiss the
            // dialog.
            isCancelable = false
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnSignIn.setOnClickListener(SignInClickListener(this, 0))
        binding.btnSignInWithEmail.setOnClickListener(SignInClickListener(this, 1))
        binding.btnCancel.setOnClickListener(SignInClickListener(this, 2))
    }

    override fun setLoading(visible: Boolean) {
        binding.vLoadingBg.visibility = if (visible) View.VISIBLE else View.GONE
        binding.pbLoading.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun launchIntent(signInIntent: Intent) {
        signInLauncher.launch(signInIntent)
    }

    override fun showMessageWithColor(description: String, color: Int) {
        // The fragment may already be detached when this command arrives; in that case nothing is
        // shown.
        val context = context ?: return
        val builder = MaterialAlertDialogBuilder(context)
        builder.setView(R.layout.dialog_subscription_activated)
        val dialog = builder.setPositiveButton(R.string.paywall_i_got_it, null).show()
        dialog.findViewById<TextView>(R.id.tv_description)?.text = description
        val button: Button = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        button.setTextColor(color)
        // This replaces the builder's default click handling, so closing now depends on
        // DismissClickListener.
        button.setOnClickListener(DismissClickListener(dialog, 2))
    }

    override fun showSignInScreen() {
        // It is shown on the parent manager so it outlives this dialog, which is dismissed right
        // after.
        SignInEmailDialog().show(
            parentFragmentManager,
            null
        )
    }

    override fun finishSignIn() {
        dismiss()
    }

    override fun showProSuccess() {
        // The request key must match the one the result listener registers with.
        FragmentResultUtils.sendEmptyResult(this, "request_key_home_activate_subscription")
    }

    override fun showError(msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    class SignInBindingFactory : (Fragment) -> DialogSignInBinding {
        override fun invoke(fragment: Fragment): DialogSignInBinding {
            // This binds the view inflated in onCreateView and is valid only while that view
            // exists.
            return DialogSignInBinding.bind(fragment.requireView())
        }
    }

    override fun getTheme(): Int {
        return R.style.AppBottomSheetTransparentDialogTheme
    }
}
