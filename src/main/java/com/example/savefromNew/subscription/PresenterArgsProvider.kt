/*
 * Passes the dialog's argument bundle to Koin as parameters; requireArguments throws if no
 * arguments were set.
 */
package com.example.savefromNew.subscription

import org.koin.core.parameter.parametersOf

class PresenterArgsProvider(val fragment: SubscriptionPricesDialog) {
    fun provide() = parametersOf(fragment.requireArguments())
}
