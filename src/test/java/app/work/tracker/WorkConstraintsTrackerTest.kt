package app.work.tracker

import app.dispatch.TaskExecutor
import constraints.NetworkState
import constraints.NetworkType
import constraints.WorkSpec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class WorkConstraintsTrackerTest {
    private val met = mutableListOf<List<*>>()
    private val tracker = WorkConstraintsTracker(
        RuntimeEnvironment.getApplication(),
        object : TaskExecutor { override fun execute(command: Runnable) = command.run() },
        object : ConstraintsCallback { override fun onConstraintsMet(workSpecIds: ArrayList<*>) { met += workSpecIds.toList() } },
    )

    @Test
    fun onlyUnconstrainedWorkIsReported() {
        tracker.replaceConstraintTrackers(listOf(
            WorkSpec("backup", requiresCharging = true),
            WorkSpec("upload", networkType = NetworkType.UNMETERED),
            WorkSpec("sync"),
        ))
        // Unknown device states block nothing.
        assertTrue(tracker.areAllConstraintsMet("backup"))

        tracker.constraintTrackers[0].constraintTracker.state = false
        assertEquals(listOf<Any>(), met.last())
        tracker.constraintTrackers[4].constraintTracker.state = NetworkState(true, false, true)
        assertEquals(listOf("upload"), met.last())
        assertFalse(tracker.areAllConstraintsMet("backup"))
        assertTrue(ShadowLog.getLogsForTag(WorkConstraintsTracker.TAG).any { it.msg == "Work backup constrained by TypedConstraintChecker" })

        met.clear()
        tracker.onConstraintsStateChanged(arrayListOf("backup", "upload", "sync"))
        assertEquals(listOf(listOf("upload", "sync")), met)

        tracker.resetConstraintTrackers()
        assertTrue(tracker.constraintTrackers.all { it.matchingWorkSpecIds.isEmpty() })
    }
}
