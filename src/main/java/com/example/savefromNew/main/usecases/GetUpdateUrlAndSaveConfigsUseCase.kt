package com.example.savefromNew.main.usecases

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.example.savefromNew.common.utils.FlavorConfig
import com.example.savefromNew.common.utils.LazyValueHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import net.galvivik.helper.remote_config.RemoteConfigRepository
import net.galvivik.helper.utils_api.subscription.SubscriptionApi

class GetUpdateUrlAndSaveConfigsUseCase(
    val remoteConfigApi: RemoteConfigRepository,
    val datastore: DataStore<Preferences>,
    val subscriptionApi: SubscriptionApi,
    val json: Json,
    val buildConfigProvider: LazyValueHolder,
    val flavorProvider: FlavorConfig,
) {

    /**
     * Each config update saves the three config values, then tells whether a newer version is
     * offered (Update) or, if not, whether the app starts with ads (Disabled) or without (NoUpdate).
     */
    operator fun invoke(): Flow<UpdateState> = remoteConfigApi.observeConfig()
        .flatMapConcat(BuildCoroutine(this)::invoke)
        .flatMapConcat(BuildUpdateUrlFlow(this)::invoke)

    /**
     * Only Update carries a url. NoUpdate and Disabled are singletons with no data.
     */
    sealed class UpdateState {
        data class Update(val url: String) : UpdateState()
        object NoUpdate : UpdateState()
        object Disabled : UpdateState()
    }

    /**
     * Both fields have defaults, so JSON lacking either key still decodes, giving versionCode -1
     * or an empty url.
     */
    @Serializable
    data class UpdateData(
        val versionCode: Long = -1,
        val url: String = "",
    )
}
