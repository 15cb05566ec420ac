/*
 * Fetches player information for one video page. A private extension on GetInfoFromYoutubeUseCase
 * takes the client name, client version, API key and signature timestamp from a Signature. It
 * posts a JSON player request to YouTube's player endpoint through the use case's api and emits
 * the single reply. GetInfoCoroutine binds the address and signature so the extension can serve as
 * a flow body, making one request each time the flow is collected.
 */
package com.example.savefromNew.browser.browser.uscases

import com.example.savefromNew.browser.browser.uscases.GetInfoFromYoutubeUseCase.Signature
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

private suspend fun GetInfoFromYoutubeUseCase.getInfoCoroutine(collector: FlowCollector<GetInfoFromYoutubeUseCase.YoutubeInfo>, youtubeUrl: String, signature: Signature) {
    // Uses the first match of the use case's video id pattern found anywhere in the page address.
    val videoId = GetInfoFromYoutubeUseCase.videoIdPattern.find(youtubeUrl)?.value
    val clientName = signature.result.currentClientProps.clientName
    val clientVersion = signature.result.currentClientProps.clientVersion
    // The signature timestamp is the current signature's key, which is distinct from the client
    // key sent beside the body.
    val signatureTimestamp = signature.result.currentSignature.key
    val key = signature.result.currentClientProps.key
    // The page address also serves as the referer, and the signature timestamp is sent as a quoted
    // string.
    val json = """{
                 "videoId": "$videoId",
                 "context": {
                   "client": {
                     "hl": "en",
                     "clientName": "$clientName",
                     "clientVersion": "$clientVersion"
                   }
                 },
                 "playbackContext": {
                   "contentPlaybackContext": {
                     "signatureTimestamp": "$signatureTimestamp",
                     "referer": "$youtubeUrl"
                   }
                 }
               }""".trimIndent().toRequestBody("application/json".toMediaType())
    val response = api.fetchYoutubeInfo("https://www.youtube.com/youtubei/v1/player", key, json)
    collector.emit(response)
}

/**
 * The body of the player flow of one page address and signature.
 */
class GetInfoCoroutine(
    private val youtubeUrl: String,
    private val signature: Signature,
    private val useCase: GetInfoFromYoutubeUseCase,
) : suspend (FlowCollector<GetInfoFromYoutubeUseCase.YoutubeInfo>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<GetInfoFromYoutubeUseCase.YoutubeInfo>) =
        useCase.getInfoCoroutine(collector, youtubeUrl, signature)
}
