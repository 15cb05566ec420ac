/*
 * Turns changes under a media content URI into Unit signals on a producer scope. It sends one
 * signal at once, registers a main-thread observer that sends another on each change, and
 * unregisters the observer when the channel closes.
 */
package com.example.savefromNew.files.common.usecases

import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.example.savefromNew.files.common.entities.MediaType
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class SubscribeMediaFileItemsCoroutine(
    private val useCase: SubscribeFileItemsWithDownloadsUseCase,
    private val fileSourceType: MediaType
) {

    suspend fun run(scope: ProducerScope<Unit>) {
        // This first signal lets collectors load once before any change arrives.
        scope.trySend(Unit)
        val handler = Handler(Looper.getMainLooper())
        val observer = object : ContentObserver(handler) {
            override fun onChange(selfChange: Boolean, uri: Uri?) {
                scope.trySend(Unit)
            }
        }
        // The URI comes from the use case's utilsApi when isWebScopedStorage is set, and otherwise
        // from the media type.
        val contentUri = if (useCase.isWebScopedStorage) {
            Uri.parse(useCase.utilsApi.getUri())
        } else {
            useCase.getMediaContentUri(fileSourceType)
        }
        useCase.contentResolver.registerContentObserver(contentUri, true, observer)
        // This suspends until the scope closes; without it the observer would stay registered
        // after the channel is gone.
        scope.awaitClose { useCase.contentResolver.unregisterContentObserver(observer) }
    }
}
