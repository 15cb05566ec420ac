/*
 * Appends a string and a char to a builder, returns all its contents, and acts as a request
 * callback that does nothing.
 */
package com.applovin.impl.mediation.text

import com.tonyodev.fetch2.Request
import com.tonyodev.fetch2core.Func

object StringAppender : Func<Request> {
    @JvmStatic
    fun append(builder: StringBuilder, s: String, c: Char): String {
        builder.append(s)
        builder.append(c)
        return builder.toString()
    }

    // The enqueued request is not needed here.
    override fun call(request: Request) {
    }
}
