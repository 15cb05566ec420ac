/*
 * Fetches the AGConnect remote config with a zero interval and emits the fetched values, or
 * default Configs if the fetch fails.
 */
package net.galvivik.helper.remote_config

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

internal fun RemoteConfig.huaweiFlow() = callbackFlow<Configs> {
    huaweiConfig
        .fetch(0L)
        .addOnSuccessListener(ConfigFetchListener(this@huaweiFlow, this@callbackFlow))
        .addOnFailureListener {
            trySend(Configs())
        }

    awaitClose {}
}
