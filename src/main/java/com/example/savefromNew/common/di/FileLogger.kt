package com.example.savefromNew.common.di

import java.io.File
import net.galvivik.helper.utils_api.UtilsApi
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.scope.Scope

class FileLogger(val scope: Scope) : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        // UtilsApi is looked up again on every log call.
        val utilsApi: UtilsApi = scope.get()
        val internalDir = File(utilsApi.getDeviceInfo(true))
        val outputFile = File(internalDir, "logs.txt")
        // Two newlines separate entries; the folder is made first, or appendText would throw and fail
        // the request being logged.
        internalDir.mkdirs()
        outputFile.appendText("\n\n")
        outputFile.appendText(message)
    }
}
