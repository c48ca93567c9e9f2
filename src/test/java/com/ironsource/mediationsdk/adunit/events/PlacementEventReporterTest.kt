/*
 * Checks what PlacementEventReporter hands to EventSender for each kind of placement event,
 * reading the newest entry of EventSender.sent after every report call. It also pins the key lists
 * of AppSetIdKeys and DeviceIdKeys.
 */
package com.ironsource.mediationsdk.adunit.events

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlacementEventReporterTest {
    private val reporter = PlacementEventReporter(AdEventContext())
    /**
     * Each assertion reads the newest recorded event, so it must come right after the report call
     * it checks.
     */
    private fun last() = EventSender.sent.last()

    @Test
    fun deviceIdKeyLists() {
        assertEquals(listOf("asid"), com.ironsource.environment.AppSetIdKeys().keys)
        assertEquals(listOf("asid", "lat", "tca", "tcs"), com.ironsource.environment.DeviceIdKeys().keys)
    }

    @Test
    fun placementEventsCarryTheirData() {
        // The data map gets three entries, so the fourth argument adds no key here.
        reporter.reportShowAdFailed("p", 5, "r", "")
        assertEquals(AdEvent.SHOW_AD_FAILED, last().event)
        assertEquals(mapOf("placement" to "p", "errorCode" to 5, "reason" to "r"), last().data)
        // With a null first argument, only the placement key is left in the data.
        reporter.reportShowAd(null, "p")
        assertEquals(mapOf("placement" to "p"), last().data)
        reporter.reportShowAdChance(true)
        assertEquals(mapOf("status" to "true"), last().data)
        // A session cap carries no data map at all.
        reporter.reportSessionCapped()
        assertNull(last().data)
    }

    @Test
    fun rewardsMergeCallerDataAndKeepTheirTimestamp() {
        // The caller's map wins over the reward-name argument ("gems" replaces "coins"), and 1234L
        // becomes the event's timestamp. The 0L argument adds no key.
        reporter.reportAdRewarded("p", "coins", 10, 1234L, "t1", 0L, mapOf("rewardName" to "gems"), "user7")
        assertEquals(AdEvent.AD_REWARDED, last().event)
        assertEquals(1234L, last().timestamp)
        assertEquals(mapOf("placement" to "p", "rewardName" to "gems", "rewardAmount" to 10, "transId" to "t1", "dynamicUserId" to "user7"), last().data)
    }
}
