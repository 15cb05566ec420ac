/*
 * Builds the support screen as a Moxy fragment. Taps on the mail text and the copy icon go to
 * SupportClickListener with codes 1 and 2. The Koin-provided presenter drives the screen back
 * through the SupportView commands. The view binding is created lazily from the fragment's root
 * view.
 */
package com.example.savefromNew.browser.settings.support

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.R
import com.example.savefromNew.common.BaseBackHandlingFragment
import com.example.savefromNew.databinding.FragmentSupportBinding
import com.google.android.material.snackbar.Snackbar
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get

class SupportFragment : BaseBackHandlingFragment(R.layout.fragment_support), SupportView {

    internal val presenter: SupportPresenter by moxyPresenter { get() }

    private val binding: FragmentSupportBinding by viewBinding(SupportBindingFactory())

    /**
     * Clicks are wired only once the view exists, because the binding is bound from requireView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        toolbar.setNavigationOnClickListener { parentFragmentManager.popBackStack() }
        tvMail.setOnClickListener(SupportClickListener(this@SupportFragment, 1))
        ivCopy.setOnClickListener(SupportClickListener(this@SupportFragment, 2))
    }

    /**
     * When no installed app can handle the intent, a short toast is shown instead of letting
     * ActivityNotFoundException crash the fragment.
     */
    override fun openIntent(intent: Intent) {
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, R.string.settings_app_not_found, Toast.LENGTH_SHORT).show()
        }
    }

    override fun navigateBack() {
        parentFragmentManager.popBackStack()
    }

    override fun hidePurchaseDescription() {
        binding.clPurchaseDescription.isVisible = false
    }

    override fun showCopySnackbar() {
        // The snackbar's own background is made transparent and the custom copy layout is inflated
        // into it, so only that layout is visible.
        val snackBar = Snackbar.make(binding.root, "", Snackbar.LENGTH_SHORT).apply {
            val layout = view as Snackbar.SnackbarLayout
            val view = layoutInflater.inflate(R.layout.snackbar_copy, layout, false)
            layout.setBackgroundResource(android.R.color.transparent)
            layout.addView(view)
        }

        snackBar.show()
    }

    @Suppress("PropertyName")
    private class SupportBindingFactory: (Fragment) -> FragmentSupportBinding {
        /**
         * requireView throws if called before onCreateView returned a view or after that view is
         * destroyed.
         */
        override fun invoke(fragment: Fragment): FragmentSupportBinding {
            val view = fragment.requireView()
            return FragmentSupportBinding.bind(view)
        }
    }
}
