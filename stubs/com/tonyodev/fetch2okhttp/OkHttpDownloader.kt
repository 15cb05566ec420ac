// Stand-in for Fetch2's OkHttp downloader: hands the app's OkHttpClient to the Fetch replacement.
package com.tonyodev.fetch2okhttp

import okhttp3.OkHttpClient

class OkHttpDownloader(val client: OkHttpClient)
