/*
 * Starts a LocalAssetServer on localhost port 8080 before each test and stops it after. Pages are
 * fetched over plain HTTP to check the two asset paths and the callback on unmatched requests.
 */
package com.example.savefromNew.common.service

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import java.net.URL

class LocalAssetServerTest {
    private val server = LocalAssetServer()

    @Before fun start() = server.start()

    @After fun stop() = server.stop()

    private fun get(path: String) = URL("http://localhost:8080$path").readText()

    @Test
    fun servesBothPagesAndCallsBackOnAMiss() {
        var misses = 0
        server.onUnmatchedRequest = { misses++ }
        server.responseHtml = "<p>rows</p>"

        assertTrue(get("/android_asset/mobile_script.html").contains("android.getInfo(JSON.stringify(param))"))
        assertEquals("<p>rows</p>", get("/android_asset/savefrom_response.html"))
        assertEquals(0, misses)

        get("/favicon.ico")
        assertEquals(1, misses)
        server.notifyOnMiss = false
        get("/other")
        assertEquals(1, misses)
    }
}
