package com.example.savefromNew.browser.browser.uscases

import com.example.savefromNew.browser.browser.uscases.ParseFromSavefromUseCase.Response
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString

/**
 * Emits the decoded status, or a default when the text does not fit Response.
 */
private suspend fun ParseFromSavefromUseCase.checkIsSuccessCoroutine(collector: FlowCollector<Response>,
                                                                     jsonString: String) {
    val result = try {
        json.decodeFromString<Response>(jsonString)
    } catch (e: SerializationException) {
        // Text that does not decode as Response counts as success, so parsing still goes ahead.
        Response(
            success = true,
            responseType = null,
            url = null
        )
    }
    collector.emit(result)
}
