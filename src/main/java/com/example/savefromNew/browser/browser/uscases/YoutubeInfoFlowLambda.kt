/*
 * Maps a YouTube URL to a cold flow whose body is GetSignatureCoroutine, so the signature lookup
 * runs again each time the flow is collected.
 */
package com.example.savefromNew.browser.browser.uscases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class YoutubeInfoFlowLambda(private val useCase: GetInfoFromYoutubeUseCase) :
        suspend (String) -> Flow<GetInfoFromYoutubeUseCase.Signature> {
    public override suspend fun invoke(url: String): Flow<GetInfoFromYoutubeUseCase.Signature> =
        flow(GetSignatureCoroutine(url, useCase))
}
