/*
 * Supplies Koin parameters holding the activity's intent, read fresh each time the provider is
 * invoked.
 */
package com.example.savefromNew.pdf

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class IntentParametersProvider(
    private val activity: PdfViewerActivity
) : () -> ParametersHolder {

    override fun invoke() = parametersOf(activity.intent)
}
