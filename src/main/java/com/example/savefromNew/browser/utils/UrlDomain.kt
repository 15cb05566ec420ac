package com.example.savefromNew.browser.utils

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Domain of a page address or of a stored domain, without "www.": "https://www.vk.com/video1"
 * and "vk.com" both give "vk.com".
 */
fun domainOf(url: String): String =
    (url.toHttpUrlOrNull()?.host ?: url).removePrefix("www.")
