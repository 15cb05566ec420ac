/*
 * Unit tests of ParseFromSavefromUseCase, which turns a service answer string into a flow of
 * browser results. Each test collects the whole flow and compares it with the expected Success or
 * Failure list.
 */
package com.example.savefromNew.browser.browser.uscases

import com.example.savefromNew.browser.browser.BrowserPresenter
import com.example.savefromNew.browser.quality.QualityPresenter.ActionAfter
import com.example.savefromNew.browser.quality.QualityPresenter.Content
import com.example.savefromNew.browser.quality.QualityPresenter.Content.Variant
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class ParseFromSavefromUseCaseTest {

    // The app's Json (Koin's single) is the default one
    private val useCase = ParseFromSavefromUseCase(Json)

    /**
     * runBlocking collects every emission, so a test also checks that exactly one result comes
     * out.
     */
    private fun parse(answer: String) = runBlocking { useCase(answer).toList() }

    @Test
    fun answerOfAPageBecomesItsContent() {
        // The answer has four MP4 rows, including "Fast 720", given in no order of quality.
        val answer = """{"hosting":"vk.com","meta":{"title":"Clip"},"url":[
            {"url":"https://cdn.example/240.mp4","name":"MP4","subname":"240"},
            {"url":"https://cdn.example/fast.mp4","name":"MP4","subname":"Fast 720"},
            {"url":"https://cdn.example/720.mp4","name":"MP4","subname":"720"},
            {"url":"https://cdn.example/360.mp4","name":"MP4","subname":"360"}]}"""

        val low = Variant(extension = "mp4", quality = "240", firstUrl = "https://cdn.example/240.mp4")
        val mid = Variant(extension = "mp4", quality = "360", firstUrl = "https://cdn.example/360.mp4")
        val high = Variant(extension = "mp4", quality = "720", firstUrl = "https://cdn.example/720.mp4")
        val mp3 = low.copy(extension = "mp3", actionAfter = ActionAfter.CONVERT)
        // The expected variants are 240, 360 and 720 in rising order, with "MP4" lower-cased and
        // no "Fast 720" variant. An mp3 built from the lowest row, with CONVERT as its action
        // after the download, comes last.
        assertEquals(
            listOf(BrowserPresenter.Result.Success(listOf(Content("Clip", "vk.com", "", listOf(low, mid, high, mp3))), true, "")),
            parse(answer)
        )
    }

    @Test
    fun domainComesFromTheSourceWhenTheAnswerNamesNoHosting() {
        val answer = """[{"meta":{"title":"T","source":"https://www.tiktok.com/@a/video/1"},"url":[
            {"url":"https://cdn.example/v.mp4","name":"mp4","subname":"720"},
            {"url":"https://cdn.example/a.mp3","name":"mp3"}]}]"""

        val result = parse(answer).single() as BrowserPresenter.Result.Success
        assertEquals(listOf("tiktok.com"), result.content.map { it.domain })
        // Two answer rows give three variants, as listed.
        assertEquals(listOf("mp4", "mp4", "mp3"), result.content.single().variants.map { it.extension })
    }

    @Test
    fun failedAndUnreadableAnswersGiveFailures() {
        // An answer with success false fails with its response_type.
        assertEquals(listOf(BrowserPresenter.Result.Failure("not_found")), parse("""{"success":false,"response_type":"not_found"}"""))
        // Truncated JSON fails with "parsing_error".
        assertEquals(listOf(BrowserPresenter.Result.Failure("parsing_error")), parse("""{"url":[{"url":"""))
    }
}
