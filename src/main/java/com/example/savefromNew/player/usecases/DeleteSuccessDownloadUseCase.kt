/*
 * Deletes the download records that match the given file paths on the IO dispatcher, then emits
 * one Unit to signal completion.
 */
package com.example.savefromNew.player.usecases

import com.example.savefromNew.common.db.Database
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class DeleteSuccessDownloadUseCase(private val database: Database) {

    fun build(filePaths: Set<String>): Flow<Unit> {
        // The flow is cold, so each collection runs the delete again.
        return flow {
            database.downloadDao().deleteByFilePaths(filePaths)
            emit(Unit)
        }.flowOn(Dispatchers.IO)
    }
}
