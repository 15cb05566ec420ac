/*
 * Checks that ObserveSortingTypeUseCase reports SortType.DATE_DESC when the preferences file holds
 * no sort choice at all.
 */
package com.example.savefromNew.files.dialogs.sort.usecases

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import com.example.savefromNew.files.dialogs.sort.SortType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class SortingPreferencesTest {

    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun dateDescendingIsTheDefault() = runBlocking {
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        val dataStore = PreferenceDataStoreFactory.create(scope = scope) {
            // TemporaryFolder supplies a unique path, then the file is deleted so DataStore starts
            // with no file, which it reads as empty preferences.
            folder.newFile("settings.preferences_pb").apply { delete() }
        }
        assertEquals(SortType.DATE_DESC, ObserveSortingTypeUseCase(dataStore)().first())
        // Cancelling the scope stops the DataStore's IO coroutines so they don't outlive the test.
        scope.cancel()
    }
}
