package com.example.savefromNew.advertising.rewarded.usecases

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class RewardedVideoShowedTest {
    @get:Rule
    val folder = TemporaryFolder()
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val dataStore by lazy {
        PreferenceDataStoreFactory.create(scope = scope) { folder.newFile("settings.preferences_pb").apply { delete() } }
    }

    @After
    fun tearDown() = scope.cancel()

    @Test
    fun flagWrittenByTheListenerFlowReachesTheVideoTab() = runBlocking {
        val showed = SubscribeRewardedVideoShowedUseCase(dataStore)
        val store: RewardedVideoShowedStore = SetRewardedVideoShowedUseCase(dataStore)
        assertEquals(false, showed().first())

        flow(SetRewardedVideoShowedBuildContinuation(store, true)).collect()
        assertEquals(true, showed().first())
        flow(SetRewardedVideoShowedBuildContinuation(store, false)).collect()
        assertEquals(false, showed().first())
    }
}
