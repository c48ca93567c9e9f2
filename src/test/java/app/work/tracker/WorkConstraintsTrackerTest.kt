/*
 * WorkConstraintsTracker keeps a list of constraint controllers, each fed by a device-state
 * tracker. replace hands it the work specs to watch. When a tracker's state changes, the callback
 * receives the IDs whose constraints are now all met. The executor runs commands inline, so each
 * callback has already happened by the time the assert after the state change runs.
 */
package app.work.tracker

import androidx.work.NetworkType
import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.constraints.WorkConstraintsCallback
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.taskexecutor.TaskExecutor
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
        object : WorkConstraintsCallback { override fun onAllConstraintsMet(workSpecIds: ArrayList<*>) { met += workSpecIds.toList() } },
    )

    @Test
    fun onlyUnconstrainedWorkIsReported() {
        tracker.replace(listOf(
            WorkSpec("backup", requiresCharging = true),
            WorkSpec("upload", networkType = NetworkType.UNMETERED),
            WorkSpec("sync"),
        ))
        // Unknown device states block nothing.
        assertTrue(tracker.areAllConstraintsMet("backup"))

        // Setting controller 0's state to false reports an empty list and leaves backup
        // constrained.
        tracker.constraintControllers[0].tracker.state = false
        assertEquals(listOf<Any>(), met.last())
        tracker.constraintControllers[4].tracker.state = NetworkState(true, false, true)
        // After controller 4's network state changes, the report is upload alone.
        assertEquals(listOf("upload"), met.last())
        assertFalse(tracker.areAllConstraintsMet("backup"))
        // Whenever a spec is constrained, a message is logged naming the spec and the controller
        // class.
        assertTrue(ShadowLog.getLogsForTag(WorkConstraintsTracker.TAG).any { it.msg == "Work backup constrained by TypedConstraintController" })

        met.clear()
        // The IDs passed in are narrowed to those with every constraint met; backup is dropped.
        tracker.onConstraintsStateChanged(arrayListOf("backup", "upload", "sync"))
        assertEquals(listOf(listOf("upload", "sync")), met)

        tracker.reset()
        // reset clears every controller's list of matching work spec IDs.
        assertTrue(tracker.constraintControllers.all { it.matchingWorkSpecIds.isEmpty() })
    }
}
