/*
 * Binds the pay dialog layout to a fragment's existing root view; requireView throws if the
 * fragment has no view yet.
 */
package com.example.savefromNew.subscription.payru

import androidx.fragment.app.Fragment
import com.example.savefromNew.databinding.DialogPayInRuBinding

class DialogBindingFactory : (Fragment) -> DialogPayInRuBinding {
    override fun invoke(fragment: Fragment): DialogPayInRuBinding {
        val view = fragment.requireView()
        return DialogPayInRuBinding.bind(view)
    }
}
