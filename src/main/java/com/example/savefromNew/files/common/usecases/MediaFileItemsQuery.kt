/*
 * Queries the media content URI for one media type through the use case's content resolver, turns
 * each cursor row into a FileItem, and emits the whole list once to the given collector. The
 * projection and column names come from the constructor, so one class can serve different media
 * types, and only images skip the duration column.
 */
package com.example.savefromNew.files.common.usecases

import com.example.savefromNew.files.common.entities.FileItem
import com.example.savefromNew.files.common.entities.MediaType
import kotlinx.coroutines.flow.FlowCollector

class MediaFileItemsQuery(
    private val useCase: SubscribeFileItemsWithDownloadsUseCase,
    private val type: MediaType,
    private val projection: Array<String>,
    private val pathColumn: String,
    private val nameColumn: String,
    private val dateColumn: String,
    private val sizeColumn: String,
    private val durationColumn: String,
) {
    suspend operator fun invoke(collector: FlowCollector<List<FileItem>>) {
        // No selection, arguments or sort order are passed, so every row the provider returns is
        // read, in the provider's order.
        val cursor =
            useCase.contentResolver.query(
                useCase.getMediaContentUri(type),
                projection,
                null,
                null,
                null,
            )
        val items = when (cursor) {
            // A null cursor yields an empty list instead of an error, so the collector still
            // receives one emission.
            null -> emptyList()
            else -> cursor.use {
                val items = mutableListOf<FileItem>()

                // getColumnIndexOrThrow throws IllegalArgumentException if any of these columns is
                // missing from the cursor.
                val pathColumnIndex = cursor.getColumnIndexOrThrow(pathColumn)
                val nameColumnIndex = cursor.getColumnIndexOrThrow(nameColumn)
                val sizeColumnIndex = cursor.getColumnIndexOrThrow(sizeColumn)
                val dateColumnIndex = cursor.getColumnIndexOrThrow(dateColumn)

                // Images have no duration column
                val durationColumnIndex =
                    if (type == MediaType.IMAGE) -1 else cursor.getColumnIndexOrThrow(
                        durationColumn
                    )

                // moveToFirst returns false on an empty cursor, so the loop body never runs and
                // the list stays empty.
                if (cursor.moveToFirst()) do {
                    val path = cursor.getString(pathColumnIndex)
                    // Extension is the text after the last dot, or the whole path if there is
                    // none; the date is scaled from seconds to milliseconds.
                    items.add(
                        FileItem(
                            name = cursor.getString(nameColumnIndex) ?: String(),
                            path = path,
                            extension = path.substringAfterLast("."),
                            size = cursor.getLong(sizeColumnIndex),
                            date = cursor.getLong(dateColumnIndex) * 1000,
                            duration = when (type) {
                                // Images get 0 here, so the -1 duration index is never passed to
                                // the cursor.
                                MediaType.IMAGE -> 0L
                                else -> cursor.getLong(durationColumnIndex)
                            }
                        )
                    )
                } while (cursor.moveToNext())

                items
            }
        }

        collector.emit(items)
    }
}
