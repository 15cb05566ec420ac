package net.galvivik.helper.utils_api.subscription;

import kotlinx.coroutines.flow.Flow;

/**
 * The user's subscription status. Callers read it as {@code getStatus()} and as {@code status}.
 */
public interface SubscriptionApi {
    Flow<Status> getStatus();
}
