/*
 * Exposes the stored sort order as a flow of SortType, running upstream on the IO dispatcher; a
 * nested reader maps each Preferences snapshot.
 */
package com.example.savefromNew.files.dialogs.sort.usecases

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.example.savefromNew.files.dialogs.sort.SortType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import net.galvivik.helper.utils_api.common.get

class ObserveSortingTypeUseCase(
    private val dataStore: DataStore<Preferences>
) {
    operator fun invoke(): Flow<SortType> = dataStore.get(SortingTypeReader).flowOn(Dispatchers.IO)

    private object SortingTypeReader : (Preferences) -> SortType {
        override fun invoke(prefs: Preferences): SortType {
            val rawName = prefs[SortingPreferences.SORTING_KEY]
            // No stored name yields DATE_DESC; a name that matches no SortType constant makes
            // valueOf throw IllegalArgumentException.
            return SortType.valueOf(rawName ?: "DATE_DESC")
        }
    }
}
