package net.galvivik.helper.utils_api.subscription

/**
 * NONE: the subscription feature is off; ACTIVE: a paid subscription is stored; INACTIVE: otherwise.
 */
enum class Status {
    ACTIVE,
    INACTIVE,
    NONE
}

// Other names the callers use for the same types
typealias SubscriptionStatus = Status
typealias SubscriptionState = Status
typealias SubscriptionManager = SubscriptionApi
typealias SubscriptionPreferenceKeys = SubscriptionPreferences
