package net.galvivik.helper.remote_config

import com.google.android.datatransport.runtime.scheduling.persistence.m
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

// Fetches and activates the Firebase remote config, then sends the resulting values
internal fun RemoteConfig.firebaseFlow() = callbackFlow<Configs> {
    firebaseConfig.run {
        g.let { remoteConfig ->
            val minimumFetchInterval = remoteConfig.h.a.getLong(
                "minimum_fetch_interval_in_seconds",
                com.google.firebase.remoteconfig.internal.c.j
            )
            val fetchTask = remoteConfig.f.b()
                .continueWithTask(remoteConfig.c, m(remoteConfig, minimumFetchInterval, 3))
                .onSuccessTask(com.google.firebase.crashlytics.internal.model.serialization.a.x)
                .onSuccessTask(c, com.google.firebase.remoteconfig.a(this@run))

            // The task is only observed through listeners; this block does not wait for it.
            fetchTask
                .addOnCompleteListener(ConfigFetchListener(this@firebaseFlow, this@callbackFlow))
                .addOnFailureListener {
                    trySend(Configs())
                }
        }
    }

    // Required by callbackFlow, which throws if the block returns without it; no listener is
    // removed on close.
    awaitClose {}
}
