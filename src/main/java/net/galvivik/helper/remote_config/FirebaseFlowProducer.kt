package net.galvivik.helper.remote_config

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

// Fetches and activates the Firebase remote config, then sends the resulting values
internal fun RemoteConfig.firebaseFlow() = callbackFlow<Configs> {
    firebaseConfig.run {
        val fetchTask = fetchAndActivate()

        // The task is only observed through listeners; this block does not wait for it.
        fetchTask
            .addOnCompleteListener(ConfigFetchListener(this@firebaseFlow, this@callbackFlow))
            .addOnFailureListener {
                trySend(Configs())
            }
    }

    // Required by callbackFlow, which throws if the block returns without it; no listener is
    // removed on close.
    awaitClose {}
}
