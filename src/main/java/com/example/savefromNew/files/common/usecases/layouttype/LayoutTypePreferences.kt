/*
 * Writes the chosen layout into a preferences DataStore as its integer value, under a key that
 * LayoutTypeReader reads back.
 */
package com.example.savefromNew.files.common.usecases.layouttype

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import net.galvivik.helper.utils_api.common.set

class LayoutTypePreferences(private val dataStore: DataStore<Preferences>) {

    /**
     * flowOn moves the upstream work of the returned flow onto the IO dispatcher.
     */
    fun saveLayoutType(layoutType: LayoutType): Flow<Unit> = dataStore.set {
        it[layoutTypeKey] = layoutType.value
    }.flowOn(Dispatchers.IO)

    companion object {
        // This key is shared with LayoutTypeReader, so renaming it loses the values already saved.
        val layoutTypeKey = intPreferencesKey("layout_type")
    }
}
