/*
 * Builds the dialog's view binding from the fragment's already-inflated root view, so that view
 * must already exist.
 */
package com.example.savefromNew.subscription.disableads

import androidx.fragment.app.Fragment
import com.example.savefromNew.databinding.DialogDisableAdsBinding

class DisableAdsBindingFactory : (Fragment) -> DialogDisableAdsBinding {

    override fun invoke(fragment: Fragment): DialogDisableAdsBinding {
        return DialogDisableAdsBinding.bind(fragment.requireView())
    }
}
