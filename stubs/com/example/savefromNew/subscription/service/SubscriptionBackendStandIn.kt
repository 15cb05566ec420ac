// Stand-in for the subscription backend behind SubscriptionApi (billing: geo, Bluesnap and Robokassa order info): a local HTTP server that answers every order unpaid unless a test marked its invoice paid; the geo answer is the setting "subscription.standin.geo".
package com.example.savefromNew.subscription.service

import fi.iki.elonen.NanoHTTPD
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

open class SubscriptionBackendStandIn : NanoHTTPD("127.0.0.1", 0) {

    // Invoice ids counted as paid: only a test's own call adds one.
    val paidInvoices: MutableSet<String> = ConcurrentHashMap.newKeySet()

    // Starts serving and points the backend's hosts at this server (see StandInHosts).
    fun startServing(): SubscriptionBackendStandIn = apply {
        start(SOCKET_READ_TIMEOUT, true)
        HOSTS.forEach { StandInHosts.point(it, "http://127.0.0.1:$listeningPort") }
    }

    fun stopServing() {
        HOSTS.forEach { StandInHosts.point(it, null) }
        stop()
    }

    override fun serve(session: IHTTPSession): Response {
        if (session.method == Method.POST) session.parseBody(HashMap())
        val params = session.parms
        val path = session.uri
        return when {
            path == "/get_geo" -> text(System.getProperty("subscription.standin.geo", "US"))
            path.startsWith("/api/v1/subscription/") -> json(subscription(path.substringAfterLast('/'), params["email"].orEmpty()))
            path == "/api/v1/order" -> json(order(URLDecoder.decode(session.queryParameterString.orEmpty(), "UTF-8")))
            path == "/api/payment/bluesnap-apk/order" -> json(bluesnapOrder(params["invoiceId"].orEmpty()))
            else -> newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not found")
        }
    }

    private fun subscription(id: String, email: String) = buildJsonObject {
        put("success", true)
        putJsonObject("invoice") { put("id", id); put("status", if (id in paidInvoices) "paid" else "open") }
        putJsonObject("subscription") { put("id", id); put("active", id in paidInvoices); put("email", email) }
    }

    // The order of a Robokassa checkout address, by its invoice (InvoiceID) and buyer (Email): paid only when a test marked the invoice paid.
    private fun order(checkoutUrl: String): JsonObject {
        fun param(name: String) = Regex("[?&]$name=([^&]*)").find(checkoutUrl)?.groupValues?.get(1).orEmpty()
        return if (param("InvoiceID") in paidInvoices) subscription(param("InvoiceID"), param("Email")) else unpaidOrder()
    }

    private fun unpaidOrder() = buildJsonObject {
        put("success", false)
        putJsonObject("invoice") { put("id", ""); put("status", "unpaid") }
        putJsonObject("error") { put("message", "The order is not paid") }
    }

    private fun bluesnapOrder(invoiceId: String) = buildJsonObject {
        put("status", true)
        putJsonObject("result") { putJsonObject("subscription") { put("status", if (invoiceId in paidInvoices) "A" else "D") } }
        put("error", "")
    }

    private fun text(body: String) = newFixedLengthResponse(Response.Status.OK, MIME_PLAINTEXT, body)

    private fun json(body: JsonObject) = newFixedLengthResponse(Response.Status.OK, "application/json", body.toString())

    companion object {
        val HOSTS = listOf("mainsite.example", "pay.storefront.example", "storefront.example")
    }
}
