/*
 * Turns a finished remote config fetch into one Configs value sent on the producer's channel,
 * reading the same four keys in constructor order into signatureKey, tutorialUrl, updateData and
 * ytDownloading. trySend does not suspend, so it can be called straight from the fetch callback.
 */
package net.galvivik.helper.remote_config

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.huawei.agconnect.remoteconfig.ConfigValues
import com.huawei.hmf.tasks.OnSuccessListener
import kotlinx.coroutines.channels.ProducerScope

internal class ConfigFetchListener(
    private val remoteConfig: RemoteConfig,
    private val channel: ProducerScope<Configs>
) : OnCompleteListener<Boolean>, OnSuccessListener<ConfigValues> {
    override fun onComplete(task: Task<Boolean>) {
        channel.trySend(
            Configs(
                remoteConfig.firebaseConfig.getString("sf_ios_mobile_key"),
                remoteConfig.firebaseConfig.getString("tutorial_url"),
                remoteConfig.firebaseConfig.getString("update_data"),
                remoteConfig.firebaseConfig.getBoolean("yt_downloading")
            )
        )
    }

    override fun onSuccess(values: ConfigValues) {
        // Applies the fetched values to the AGConnect config first, so later reads from
        // huaweiConfig, such as getEnabledFeatures, see them.
        remoteConfig.huaweiConfig.apply(values)
        channel.trySend(
            Configs(
                values.getValueAsString("sf_ios_mobile_key"),
                values.getValueAsString("tutorial_url"),
                values.getValueAsString("update_data"),
                values.getValueAsBoolean("yt_downloading")
            )
        )
    }
}
