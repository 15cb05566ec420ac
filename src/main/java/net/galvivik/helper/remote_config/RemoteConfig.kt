package net.galvivik.helper.remote_config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.huawei.agconnect.remoteconfig.AGConnectConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import net.galvivik.helper.utils_api.features.Feature

/**
 * Remote config that reads values from the Firebase remote config and falls back to the
 * AGConnect remote config.
 */
internal class RemoteConfig(val firebaseConfig: FirebaseRemoteConfig, val huaweiConfig: AGConnectConfig): RemoteConfigRepository {

    /**
     * Gets the set of currently enabled features. Features enabled in the Firebase remote config
     * have priority; if there are none, the features enabled in the AGConnect remote config are
     * provided.
     */
    override fun getEnabledFeatures(): Set<Feature> {
        val firebaseFeatures = Feature.values().filter { firebaseConfig.getBoolean(it.key) }.toSet()
        val huaweiFeatures = Feature.values().filter { huaweiConfig.getValueAsBoolean(it.key) }.toSet()
        // Sources are never merged: one feature enabled in Firebase hides every AGConnect one, and
        // AGConnect counts only when Firebase enables none.
        return firebaseFeatures.ifEmpty { huaweiFeatures }
    }

    /**
     * Observes the remote config. If the Firebase values lack the update data or the signature
     * key, the AGConnect remote config is used instead. On errors the default values are emitted.
     *
     * @see Configs
     */
    override fun observeConfig(): Flow<Configs> = firebaseFlow()
        .flatMapLatest {
            // Both keys must be non-empty; tutorialUrl or ytDownloading alone never keep the
            // Firebase values.
            if (it.updateData.isNotEmpty() && it.signatureKey.isNotEmpty()) {
                flowOf(it)
            }
            else {
                // flatMapLatest cancels this AGConnect flow if Firebase emits again.
                huaweiFlow()
            }
        }
        .catch {
            // Defaults are emitted once, and the flow then completes because catch ends the
            // upstream.
            emit(Configs())
        }.flowOn(Dispatchers.IO)
}
