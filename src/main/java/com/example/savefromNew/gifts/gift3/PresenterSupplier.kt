package com.example.savefromNew.gifts.gift3

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.parametersOf

// Koin parameters used to build the presenter
class PresenterSupplier(private val fragment: GiftDiscountDialogFragment): ParametersDefinition {
    /**
     * requireArguments throws IllegalStateException when the fragment was created without a
     * Bundle.
     */
    override fun invoke() = parametersOf(fragment.requireArguments())
}
