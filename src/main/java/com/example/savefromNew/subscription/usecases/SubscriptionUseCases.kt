/*
 * Groups the three subscription dependencies and runs them as one flow chain. Params are read from
 * the datastore through SubscriptionParamsReader and FilteredResultFlow, each is paired with its
 * Firestore invoice id, empty ids are dropped, and the rest are saved. flatMapConcat collects one
 * inner flow at a time, in upstream order.
 */
package com.example.savefromNew.subscription.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import net.galvivik.helper.utils_api.common.get

class SubscriptionUseCases(
    val getSubscriptionInfoFromDatastoreUseCase: SubscriptionParamsStore,
    val getInvoiceIdByEmailFromDbUseCase: FirestoreInvoiceIdSource,
    val saveSubscriptionInfoInDatastoreUseCase: SaveUserDataUseCase
) {

    // A stored e-mail without an invoice id gets the id that Firestore holds for it.
    operator fun invoke(): Flow<Unit> =
        FilteredResultFlow(getSubscriptionInfoFromDatastoreUseCase.dataStore.get(SubscriptionParamsReader))
            .flatMapConcat(SubscriptionInfoFetchLambda(this)::invoke)
            .let(::SubscriptionInfoNonEmptyFlow)
            .flatMapConcat(SubscriptionInfoSaveLambda(this)::invoke)
}
