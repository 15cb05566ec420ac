/*
 * Exposes the subscription status as a flow gated by the SUBSCRIPTION feature flag. While the flag
 * is on, the stored status string is read from DataStore and turned into ACTIVE or INACTIVE by
 * SubscriptionFlow. While it is off, only NONE is emitted.
 */
package net.galvivik.helper.utils

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import net.galvivik.helper.utils_api.common.subscribe
import net.galvivik.helper.utils_api.features.Feature
import net.galvivik.helper.utils_api.features.FeatureFlags
import net.galvivik.helper.utils_api.subscription.Status
import net.galvivik.helper.utils_api.subscription.SubscriptionApi
import org.koin.core.component.KoinComponent

class Subscription(
    private val hasFeatureUseCase: FeatureFlags,
    private val dataStore: DataStore<Preferences>
) : SubscriptionApi, KoinComponent {

    /**
     * flowOn moves the flag collection and the DataStore reads onto the IO dispatcher. Collectors
     * still receive statuses in their own context.
     */
    override fun getStatus(): Flow<Status> {
        // flatMapLatest cancels the previous inner flow on each flag change, so DataStore reads
        // stop as soon as the flag turns off.
        return hasFeatureUseCase.invoke(feature = Feature.SUBSCRIPTION)
            .flatMapLatest { isEnabled ->
                if (isEnabled) {
                    // SubscriptionKeyReader yields an empty string when nothing is stored, which
                    // SubscriptionFlow maps to INACTIVE.
                    SubscriptionFlow(
                        dataStore.subscribe(block = SubscriptionKeyReader)
                    )
                } else {
                    flowOf(Status.NONE)
                }
            }
            .flowOn(Dispatchers.IO)
    }
}
