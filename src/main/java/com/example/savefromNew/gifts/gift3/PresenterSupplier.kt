package com.example.savefromNew.gifts.gift3

import android.os.Bundle
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.parametersOf

// Koin parameters used to build the presenter
class PresenterSupplier(private val fragment: GiftDiscountDialogFragment): ParametersDefinition {
    /**
     * The home screen creates the dialog without a Bundle; it then gets an empty one.
     */
    override fun invoke() = parametersOf(fragment.arguments ?: Bundle())
}
