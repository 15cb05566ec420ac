/*
 * Supplies the dialog's arguments as the Koin parameter for FileMoveToPresenter;
 * requireArguments() throws when none are set.
 */
package com.example.savefromNew.files.children.allfiles.moveto

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class PresenterProvider(private val fragment: FileMoveToDialog) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder = parametersOf(fragment.requireArguments())
}
