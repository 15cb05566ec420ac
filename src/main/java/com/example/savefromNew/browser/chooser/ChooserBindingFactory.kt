/*
 * Binds the chooser dialog layout to the fragment's existing root view, so it runs only after
 * onCreateView has returned a view.
 */
package com.example.savefromNew.browser.chooser

import androidx.fragment.app.Fragment
import com.example.savefromNew.databinding.DialogChooserBinding

class ChooserBindingFactory : (Fragment) -> DialogChooserBinding {
    override fun invoke(fragment: Fragment): DialogChooserBinding =
        DialogChooserBinding.bind(fragment.requireView())
}
