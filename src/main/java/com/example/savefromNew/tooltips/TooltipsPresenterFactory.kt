/*
 * Hands the dialog's argument Bundle to Koin as the presenter's parameters. requireArguments
 * throws if the dialog has no arguments.
 */
package com.example.savefromNew.tooltips

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class TooltipsPresenterFactory(private val fragment: TooltipDialog) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder {
        return parametersOf(fragment.requireArguments())
    }
}
