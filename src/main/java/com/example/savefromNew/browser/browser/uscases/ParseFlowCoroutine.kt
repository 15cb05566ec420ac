/*
 * Turns a successful JSON answer into one Success result. Each Urls entry becomes quality content
 * through the use case's buildContent. parseFlow wraps this work in a cold flow, so it runs again
 * on each collection.
 */
package com.example.savefromNew.browser.browser.uscases

import com.example.savefromNew.browser.browser.BrowserPresenter
import com.example.savefromNew.browser.browser.uscases.ParseFromSavefromUseCase.Urls
import com.example.savefromNew.browser.quality.QualityPresenter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject

private suspend fun ParseFromSavefromUseCase.parseFlowCoroutine(collector: FlowCollector<BrowserPresenter.Result>,
                                                                jsonString: String) {
    fun build(urls: Urls): QualityPresenter.Content {
        return buildContent(urls)
    }
    val jsonElement = json.parseToJsonElement(jsonString)
    // A top-level array yields one content per entry and drops entries with no variants. A single
    // object yields one content, which is kept even when it has no variants.
    val urlsList = when (jsonElement) {
        is JsonArray -> {
            json.decodeFromString<List<Urls>>(jsonString)
                .map(::build)
                .filter { it.variants.isNotEmpty() }
        }
        is JsonObject -> {
            val urls = json.decodeFromString<Urls>(jsonString)
            listOf(build(urls))
        }
        else -> emptyList()
    }
    collector.emit(BrowserPresenter.Result.Success(urlsList, isUsedServer = true, sigCode = ""))
}

/** The parse of a successful answer as a flow. */
internal fun ParseFromSavefromUseCase.parseFlow(jsonString: String): Flow<BrowserPresenter.Result> =
    flow { parseFlowCoroutine(this, jsonString) }
