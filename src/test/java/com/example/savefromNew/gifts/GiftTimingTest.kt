/*
 * Checks the two gift due-time flows against the same three last-shown timestamps.
 */
package com.example.savefromNew.gifts

import com.example.savefromNew.gifts.gift1.usecases.IsNeedShowGift1Flow
import com.example.savefromNew.gifts.gift3.usecases.TimestampExpiredFlow
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class GiftTimingTest {

    @Test
    fun giftDialogsAreDueOnlyTwoDaysAfterTheyWereLastShown() = runBlocking {
        // Times are taken from the wall clock, so one day ago is under the two-day gap, three days
        // ago is past it, and 0 is older than both.
        val now = System.currentTimeMillis()
        val day = TimeUnit.DAYS.toMillis(1)
        // shown a day ago, three days ago, never (0)
        assertEquals(listOf(false, true, true), IsNeedShowGift1Flow(flowOf(now - day, now - 3 * day, 0L)).toList())
        assertEquals(listOf(false, true, true), TimestampExpiredFlow(flowOf(now - day, now - 3 * day, 0L)).toList())
    }
}
