package com.example.savefromNew.subscription.usecases

/**
 * Bundles the three dependencies the subscription lambdas read from.
 */
class SubscriptionUseCases(
    val getSubscriptionInfoFromDatastoreUseCase: SubscriptionParamsStore,
    val getInvoiceIdByEmailFromDbUseCase: FirestoreInvoiceIdSource,
    val saveSubscriptionInfoInDatastoreUseCase: SaveUserDataUseCase
)
