package com.example.savefromNew.files.downloads.menu

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * Zero-argument function object; each invoke gives Koin the held dialog's arguments.
 */
class DownloadsMenuPresenterLambda(private val dialog: DownloadsMenuDialog) : Lambda<ParametersHolder>(0),
    () -> ParametersHolder {
    override fun invoke(): ParametersHolder = parametersOf(dialog.requireArguments())
}
