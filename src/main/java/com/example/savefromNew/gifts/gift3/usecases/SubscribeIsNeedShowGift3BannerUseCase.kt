package com.example.savefromNew.gifts.gift3.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

/**
 * Emits whether the gift-3 banner shows: the stored flag, never for an active subscription.
 */
class SubscribeIsNeedShowGift3BannerUseCase(private val dependencies: Gift3UseCaseDependencies) {

    operator fun invoke(): Flow<Boolean> =
        dependencies.subscriptionApi.status.flatMapLatest { BuildNeedShowGift3BannerFlow(dependencies).build(it) }
}
