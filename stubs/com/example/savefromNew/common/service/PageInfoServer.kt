// Small working replacement for the page-info service behind SaveFromApi's form post: finds the media links in the page it is sent (with no page body, in the page at its address, fetched here) and answers with a page whose script hands them to the app's page side (parent.sf ... show) in the form ParseFromSavefromUseCase reads. Reached through the setting "standin.host.backend.example" (see StandInHosts).
package com.example.savefromNew.common.service

import com.example.savefromNew.common.utils.isAudioExtension
import com.example.savefromNew.common.utils.isVideoExtension
import com.example.savefromNew.subscription.service.StandInHosts
import fi.iki.elonen.NanoHTTPD
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element

class PageInfoServer : NanoHTTPD("127.0.0.1", 0) {

    private class Link(val url: String, val extension: String, val quality: String)

    // Starts serving and points the service's host at this server.
    fun startServing(): PageInfoServer = apply {
        start(SOCKET_READ_TIMEOUT, true)
        StandInHosts.point(HOST, "http://127.0.0.1:$listeningPort")
    }

    fun stopServing() {
        StandInHosts.point(HOST, null)
        stop()
    }

    override fun serve(session: IHTTPSession): Response {
        if (session.method == Method.POST) session.parseBody(HashMap())
        val pageUrl = session.parms["sf_url"]
            ?: return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not found")
        val body = session.parms["pagebody"].orEmpty().ifBlank { fetch(pageUrl) }
        val found = contents(Jsoup.parse(body, pageUrl), pageUrl)
        val call = if (found.isEmpty()) {
            "result.show(" + buildJsonObject { put("success", false); put("response_type", "not_found") }
        } else {
            "videoResult.show(" + JsonArray(found)
        }
        val script = "parent.sf.$call);".replace("</", "<\\/")
        return newFixedLengthResponse(
            Response.Status.OK, "text/html; charset=utf-8",
            "<html><head><meta charset=\"utf-8\"></head><body><script type=\"text/javascript\">\n$script\n</script></body></html>",
        )
    }

    private fun fetch(pageUrl: String): String = try {
        OkHttpClient.Builder().addInterceptor(StandInHosts).build()
            .newCall(Request.Builder().url(pageUrl).build()).execute().use { it.body?.string().orEmpty() }
    } catch (e: Exception) {
        ""
    }

    // One content per video or audio element (its sources are the variants), per media meta tag and per link to a media file.
    private fun contents(page: Document, pageUrl: String): List<JsonObject> {
        val pageTitle = page.select("meta[property=og:title]").attr("content").ifBlank { page.title() }
        val seen = mutableSetOf<String>()
        val groups = page.select("video, audio").map { listOf(it) + it.select("source") } +
            listOf(page.select("meta[property~=^og:(video|audio)(:url|:secure_url)?$]")) +
            page.select("a[href]").map { listOf(it) }
        return groups.mapNotNull { elements ->
            val links = elements.mapNotNull(::link).filter { seen.add(it.url) }
            if (links.isEmpty()) return@mapNotNull null
            val title = elements.first().takeIf { it.tagName() == "a" }?.text().orEmpty().ifBlank { pageTitle }
            buildJsonObject {
                putJsonObject("meta") { put("title", title); put("source", pageUrl) }
                putJsonArray("url") {
                    links.forEach { addJsonObject { put("url", it.url); put("name", it.extension); put("subname", it.quality) } }
                }
            }
        }
    }

    private fun link(element: Element): Link? {
        val url = element.absUrl(if (element.tagName() == "a") "href" else if (element.tagName() == "meta") "content" else "src")
        val path = url.toHttpUrlOrNull()?.encodedPath ?: return null
        val media = element.closest("video, audio")?.tagName()
        val extension = listOf(path.substringAfterLast('/').substringAfterLast('.', ""), element.attr("type").substringAfter('/'))
            .firstOrNull { it.isVideoExtension() || it.isAudioExtension() }
            ?: mapOf("video" to "mp4", "audio" to "mp3")[media] ?: return null
        val quality = listOf("label", "res", "size", "data-quality").map(element::attr).firstOrNull { it.isNotBlank() }
            ?: Regex("(\\d{3,4})p").find(path)?.value.orEmpty()
        return Link(url, extension, quality)
    }

    companion object {
        const val HOST = "backend.example"
    }
}
