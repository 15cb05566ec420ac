package com.example.savefromNew.gifts.gift1.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

/**
 * Emits whether the gift-1 banner shows: the stored flag, never for an active subscription.
 */
class CheckFirstUpgradeUseCase(private val dependencies: Gift1UseCaseDependencies) {

    operator fun invoke(): Flow<Boolean> =
        dependencies.subscriptionApi.status.flatMapLatest { subscribeBanner(dependencies, it) }
}
