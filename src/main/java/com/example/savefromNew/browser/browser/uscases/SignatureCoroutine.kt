/*
 * Requests a signed status for one page address. The private extension hashes an expiry together
 * with the address using MD5 and sends the digest with the expiry as unpadded URL-safe Base64. It
 * then emits the reply. GetSignatureCoroutine binds the address for use as a flow body.
 */
package com.example.savefromNew.browser.browser.uscases

import android.util.Base64
import kotlinx.coroutines.flow.FlowCollector
import java.security.MessageDigest

private suspend fun GetInfoFromYoutubeUseCase.signatureCoroutine(collector: FlowCollector<GetInfoFromYoutubeUseCase.Signature>, link: String) {
    // The expiry is five minutes ahead in epoch seconds; for example, a current time of 1000 s
    // gives "1300".
    val exp = ((System.currentTimeMillis() / 1000) + 300).toString()
    val text = "${exp}/status $link"
    val hash = MessageDigest.getInstance("MD5")
    val sig = hash.digest(text.toByteArray()).let {
        Base64.encodeToString(it, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
    }
    val response = api.fetchSignature("https://mobile.service.example/status", sig, exp)
    collector.emit(response)
}

/**
 * The body of the signature flow of one page address.
 */
class GetSignatureCoroutine(
    private val url: String,
    private val useCase: GetInfoFromYoutubeUseCase,
) : suspend (FlowCollector<GetInfoFromYoutubeUseCase.Signature>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<GetInfoFromYoutubeUseCase.Signature>) =
        useCase.signatureCoroutine(collector, url)
}
