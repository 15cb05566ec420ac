/*
 * Maps a fragment's root view to a DialogGift3Binding and serves as the factory for the
 * viewBinding delegate. It looks up each required child view first, so a layout that lacks one
 * fails with a NullPointerException naming that ID instead of failing inside bind.
 */
package com.example.savefromNew.gifts.gift3

import android.view.View
import androidx.fragment.app.Fragment
import com.example.savefromNew.R
import com.example.savefromNew.databinding.DialogGift3Binding

class BindingViewFinder: (Fragment) -> DialogGift3Binding {
    override fun invoke(fragment: Fragment): DialogGift3Binding {
        // requireView throws IllegalStateException if it is called before onCreateView has
        // returned a view or after that view is destroyed.
        val view = fragment.requireView()

        val btnGetDiscount: View = view.findViewById(R.id.btn_get_discount) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.btn_get_discount)}")

        val btnNoThanks: View = view.findViewById(R.id.btn_no_thanks) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.btn_no_thanks)}")

        val ivLogo: View = view.findViewById(R.id.iv_logo) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.iv_logo)}")

        val tvHeader: View = view.findViewById(R.id.tv_header) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tv_header)}")

        val tvUsingNoAds: View = view.findViewById(R.id.tv_using_no_ads) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tv_using_no_ads)}")

        return DialogGift3Binding.bind(view)
    }
}
