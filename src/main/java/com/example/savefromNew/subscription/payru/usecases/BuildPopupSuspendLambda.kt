/*
 * Returns whatever the dependencies' geo use case reports from isGeoRu, suspending while that
 * check runs.
 */
package com.example.savefromNew.subscription.payru.usecases

class BuildPopupSuspendLambda(private val useCase: PayInRuPopupDependencies) {
    suspend operator fun invoke(set: Set<String>) =
        useCase.isGeoRuUseCase.isGeoRu()
}
