/*
 * Gives Koin the dialog fragment's argument bundle as the parameters used to build its presenter.
 */
package com.example.savefromNew.gifts.gift1

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class DialogContextProvider(
    private val fragment: GiftDiscountDialogFragment
) : Function0<ParametersHolder> {

    override fun invoke(): ParametersHolder {
        // requireArguments throws if the fragment has no arguments bundle.
        return parametersOf(fragment.requireArguments())
    }
}
