/*
 * Immutable remote config values, with every field defaulting to empty or false, which serves as
 * the fallback.
 */
package net.galvivik.helper.remote_config

data class RemoteConfigSnapshot(
    val signatureKey: String = "",
    val tutorialUrl: String = "",
    val updateData: String = "",
    val ytDownloading: Boolean = false
)

typealias Configs = RemoteConfigSnapshot
