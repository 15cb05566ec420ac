package com.example.savefromNew.common.service

import com.example.savefromNew.KoinStopper
import com.example.savefromNew.browser.browser.BrowserPresenter.Result
import com.example.savefromNew.browser.browser.uscases.ParseFromSavefromUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.galvivik.helper.utils_api.UtilsApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import java.io.File

/** SaveFromApi as the App's Koin graph builds it (OkHttp, Retrofit, FileLogger), answered by the replacement server. */
@RunWith(RobolectricTestRunner::class)
class PageInfoTest {
    @get:Rule val koin = KoinStopper()
    private val server = PageInfoServer().startServing()

    @After fun stop() = server.stopServing()

    // The answer's script hands its rows to android.getInfo through the page's window.sf; the app parses them.
    private fun ask(page: String): Result = runBlocking {
        val answer = GlobalContext.get().get<SaveFromApi>().postSaveFromForm("https://media.example/watch/1", page, "", 1, "en", "app", "1")
        val rows = Regex("""parent\.sf\.\w+\.show\((.*)\);""").find(answer)!!.groupValues[1]
        GlobalContext.get().get<ParseFromSavefromUseCase>()(rows).first()
    }

    @Test
    fun theServiceFindsThePagesMediaForTheParserAndTheCallsAreLogged() {
        // the download folder, where the log goes, as the main screen makes it on the first launch
        val folder = File(GlobalContext.get().get<UtilsApi>().getDeviceInfo(true)).apply { mkdirs() }
        val found = ask(
            """<html><head><title>Trip</title></head><body><video poster="p.jpg"><source src="/v/trip_720p.mp4" type="video/mp4">
            <source src="/v/trip_360p.mp4"></video><a href="../music/song.mp3">Song</a> <a href="/about.html">About</a></body></html>"""
        ) as Result.Success
        assertEquals(listOf("Trip", "Song"), found.content.map { it.title })
        assertEquals(listOf("720p", "360p"), found.content[0].variants.take(2).map { it.quality })
        assertEquals("https://media.example/v/trip_720p.mp4", found.content[0].variants[0].firstUrl)
        assertEquals("https://media.example/music/song.mp3", found.content[1].variants[0].firstUrl)

        assertEquals(Result.Failure("not_found"), ask("<p>No media here</p>"))

        val log = File(folder, "logs.txt").readText()
        assertTrue(log, "--> POST http://127.0.0.1:${server.listeningPort}/" in log && "<-- 200 OK" in log)
    }
}
