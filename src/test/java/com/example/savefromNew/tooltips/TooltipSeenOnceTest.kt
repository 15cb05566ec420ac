package com.example.savefromNew.tooltips

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import com.example.savefromNew.tooltips.usecases.IsNeedShowTooltipUseCase
import com.example.savefromNew.tooltips.usecases.SaveShowedTooltipAction
import com.example.savefromNew.tooltips.usecases.ShowedTooltipsKeyReader
import com.example.savefromNew.tooltips.usecases.TooltipsDataSource
import com.example.savefromNew.tooltips.usecases.TooltipsIdsFlow
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.galvivik.helper.utils_api.common.get
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class TooltipSeenOnceTest {

    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun playerTooltipShowsUntilItsSeenMarkIsSaved() = runBlocking {
        val scope = CoroutineScope(Dispatchers.IO + Job())
        val dataStore = PreferenceDataStoreFactory.create(scope = scope) { File(folder.root, "app.preferences_pb") }
        val isNeedShow = IsNeedShowTooltipUseCase(dataStore)
        assertTrue(isNeedShow.getUpstream().first())

        // what the tooltip's tap saves, twice: the id is kept once
        repeat(2) {
            val shown = TooltipsIdsFlow(dataStore.get(ShowedTooltipsKeyReader)).first()
            (SaveShowedTooltipAction(TooltipsDataSource(dataStore), "player")(shown) as Flow<*>).collect()
        }

        assertFalse(isNeedShow.getUpstream().first())
        assertEquals(1, dataStore.get(ShowedTooltipsKeyReader).first().split(",").count { it == "player" })
        scope.cancel()
    }
}
