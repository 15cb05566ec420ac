package com.example.savefromNew.subscription

/**
 * Supplies this dialog's arguments to the presenter factory whenever it calls provide.
 */
class PresenterArgsProvider(val fragment: SubscriptionPricesDialog) {
    fun provide() = androidx.appcompat.a.b(fragment)
}
