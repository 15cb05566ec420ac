/*
 * Decodes a JSON answer into a Response for the use case's json and emits it. Text that fails to
 * decode is emitted as a success with no type and no host.
 */
package com.example.savefromNew.browser.browser.uscases

import com.example.savefromNew.browser.browser.uscases.ParseFromSavefromUseCase.Response
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString

internal suspend fun ParseFromSavefromUseCase.checkIsSuccessCoroutine(collector: FlowCollector<Response>,
                                                                     jsonString: String) {
    val result = try {
        json.decodeFromString<Response>(jsonString)
    } catch (e: SerializationException) {
        // With isSuccess true, parseBuildCoroutine would hand such text on to parseFlow rather
        // than report a failure.
        Response(
            isSuccess = true,
            responseType = null,
            host = null
        )
    }
    collector.emit(result)
}
