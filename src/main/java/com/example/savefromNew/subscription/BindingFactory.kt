/*
 * Binds the subscription prices layout to a fragment's existing root view, so it can only run
 * after that fragment has created its view.
 */
package com.example.savefromNew.subscription

import androidx.fragment.app.Fragment
import com.example.savefromNew.databinding.DialogSubscriptionPricesBinding

class BindingFactory : (Fragment) -> DialogSubscriptionPricesBinding {

    override fun invoke(fragment: Fragment): DialogSubscriptionPricesBinding {
        return DialogSubscriptionPricesBinding.bind(fragment.requireView())
    }
}
