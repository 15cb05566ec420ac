package net.galvivik.helper.utils_api.features

/**
 * Features switched by the remote config; [key] is the remote key and the name kept in the saved set.
 */
enum class Feature(val key: String) {
    SUBSCRIPTION("feature_subscription"),
    MERGE_CONTENT("feature_merge_content"),
    GIFT_1("feature_gift_1"),
    GIFT_3("feature_gift_3"),
    SUBSCRIPTION_PRICES_A("feature_subscription_prices_a"),
    SUBSCRIPTION_PRICES_B("feature_subscription_prices_b"),
}
