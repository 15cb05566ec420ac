/*
 * Declares the helper's utility contract; its default methods only forward to getDeviceInfo or
 * setValue, so implementers supply just the four abstract members.
 */
package net.galvivik.helper.utils_api

import android.net.Uri
import kotlinx.coroutines.flow.Flow

interface UtilsApi {

    fun getUri(): String

    fun getDeviceInfo(isInternal: Boolean = false): String

    fun subscribeUri(uri: Uri): Flow<Any?>

    fun setValue(newPath: String, oldPath: String = "", packageName: String = "")

    // Other forms callers use for the storage path and the media scan
    fun getDirectoryPath(isInternal: Boolean): String = getDeviceInfo(isInternal)

    fun scanMediaFile(absFilePath: String, company: String) = setValue(absFilePath, packageName = company)

    /**
     * A null oldPath is passed on as the same empty default that setValue uses when oldPath is
     * omitted.
     */
    fun logEvent(path: String, oldPath: String?, packageName: String) = setValue(path, oldPath ?: "", packageName)
}
