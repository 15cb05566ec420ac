/*
 * Stores a chosen sort order through SaveSortingType in a flow run on the IO dispatcher, and holds
 * the key the reader also uses.
 */
package com.example.savefromNew.files.dialogs.sort.usecases

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import com.example.savefromNew.files.dialogs.sort.SortType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import net.galvivik.helper.utils_api.common.set

class SortingPreferences(
    private val dataStore: DataStore<Preferences>
) {

    /**
     * Cold flow: the type is stored when collected.
     */
    operator fun invoke(sortType: SortType): Flow<Unit> =
        dataStore.set(SaveSortingType(sortType)).flowOn(Dispatchers.IO)

    companion object {
        // Changing this string leaves saved values unread, so reads fall back to DATE_DESC.
        val SORTING_KEY = stringPreferencesKey("key_sorting_type")
    }

}
