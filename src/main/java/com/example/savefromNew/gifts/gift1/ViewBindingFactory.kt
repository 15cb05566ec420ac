/*
 * Builds the dialog's view binding from a fragment's root view. requireView throws if this is
 * called before onCreateView returns or after the view is destroyed.
 */
package com.example.savefromNew.gifts.gift1

import android.view.View
import androidx.fragment.app.Fragment
import com.example.savefromNew.databinding.DialogGift1Binding

class ViewBindingFactory : (Fragment) -> DialogGift1Binding {

    override fun invoke(fragment: Fragment): DialogGift1Binding {
        val rootView: View = fragment.requireView()

        return DialogGift1Binding.bind(rootView)
    }
}
