package com.example.savefromNew.files.downloads.menu

import kotlin.jvm.internal.Lambda

/**
 * Zero-argument function object; each invoke passes the held dialog to androidx.appcompat.a.b.
 */
class DownloadsMenuPresenterLambda(private val presenter: DownloadsMenuDialog) : Lambda<Any?>(0),
    () -> Any? {
    override fun invoke(): Any? = androidx.appcompat.a.b(presenter)
}
