/*
 * Builds Koin injection parameters from the owning search fragment's arguments bundle, read again
 * on each invoke rather than cached.
 */
package com.example.savefromNew.files.search

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class PresenterFactory(
    private val owner: SearchFragment
) : () -> ParametersHolder {

    /**
     * Hands Koin the search screen's arguments.
     */
    override fun invoke(): ParametersHolder {
        return parametersOf(owner.requireArguments())
    }
}
