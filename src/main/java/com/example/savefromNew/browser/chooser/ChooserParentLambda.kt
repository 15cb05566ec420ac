/*
 * Puts the dialog's argument bundle into the Koin parameters, so that bundle is the only parameter
 * the presenter receives.
 */
package com.example.savefromNew.browser.chooser

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

// Supplies the injection parameters for ChooserPresenter.
class ChooserParentLambda(private val chooser: ChooserDialog) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder = parametersOf(chooser.requireArguments())
}
