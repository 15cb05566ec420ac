package net.galvivik.helper.utils_api

import android.net.Uri
import kotlinx.coroutines.flow.Flow

interface UtilsApi {

    fun getUri(): Uri

    fun getDeviceInfo(isOneLine: Boolean = false): String

    /**
     * Emissions are untyped, so callers must cast each value themselves.
     */
    fun subscribeUri(uri: Uri): Flow<Any?>

    fun setValue(name: String, value: String = "")
}
