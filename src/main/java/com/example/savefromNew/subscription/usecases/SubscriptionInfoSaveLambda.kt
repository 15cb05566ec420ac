/*
 * Hands one Params to the datastore save use case; SubscriptionUseCases runs it as its last
 * flatMapConcat step.
 */
package com.example.savefromNew.subscription.usecases

class SubscriptionInfoSaveLambda(
    private val useCases: SubscriptionUseCases
) {

    suspend operator fun invoke(info: SaveUserDataUseCase.Params) =
        useCases.saveSubscriptionInfoInDatastoreUseCase.saveUserData(info)

}
