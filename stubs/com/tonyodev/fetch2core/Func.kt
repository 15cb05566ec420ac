// Stand-in for Fetch2's callback types (fetch2core): the result callbacks the project passes in.
package com.tonyodev.fetch2core

fun interface Func<R> {
    fun call(result: R)
}

fun interface Func2<R> {
    fun call(result: R?)
}

/** A part of a download; this replacement always downloads in one part. */
interface DownloadBlock
