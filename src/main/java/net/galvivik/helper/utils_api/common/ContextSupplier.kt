/*
 * Supplies the DataStore's backing file: each invoke resolves the Context from the Koin scope and
 * returns its "settings" preferences file.
 */
package net.galvivik.helper.utils_api.common

import android.content.Context
import androidx.datastore.preferences.preferencesDataStoreFile
import org.koin.core.scope.Scope
import java.io.File

class ContextSupplier(
    private val scope: Scope,
): () -> File {
    override fun invoke(): File
        = scope.get<Context>().preferencesDataStoreFile("settings")
}
