/*
 * Decodes the update JSON and emits its URL only when the version code is above the app's own.
 * Otherwise it emits an empty string, which BuildUpdateUrlFlow reads as no update.
 */
package com.example.savefromNew.main.usecases

import com.example.savefromNew.main.usecases.GetUpdateUrlAndSaveConfigsUseCase.UpdateData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString

class ParseUpdateDataCoroutine(
    private val useCase: GetUpdateUrlAndSaveConfigsUseCase,
    private val rawJson: String
) {
    fun parse(): Flow<String> = flow {
        try {
            val updateData = useCase.json.decodeFromString<UpdateData>(rawJson)
            // The test is strictly greater, so an equal version code emits an empty string.
            if (updateData.versionCode > useCase.buildConfigProvider.versionCode.value) {
                emit(updateData.url)
            } else {
                emit("")
            }
        } catch (e: SerializationException) {
            emit("")
        }
    }
}
