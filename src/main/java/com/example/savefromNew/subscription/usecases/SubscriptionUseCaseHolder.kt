package com.example.savefromNew.subscription.usecases

import com.example.savefromNew.subscription.service.SubscriptionApi

class SubscriptionUseCaseHolder(
    val api: SubscriptionApi
) {
    /**
     * As a data class, equality compares both id and email.
     */
    data class Params(
        val id: String,
        val email: String
    )
}
