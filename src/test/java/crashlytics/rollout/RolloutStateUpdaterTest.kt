package crashlytics.rollout

import androidx.appcompat.widget.n4_2
import bc.RolloutAssignmentRecord
import bc.RolloutAssignmentStore
import id.RolloutAssignmentEntry
import id.RolloutsState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import u2.TaskExecutor

@RunWith(RobolectricTestRunner::class)
class RolloutStateUpdaterTest {
    @Test
    fun changedRolloutsAreTrimmedAndPersisted() {
        val metadata = n4_2(RolloutAssignmentStore(), TaskExecutor(Runnable::run))
        val state = RolloutsState(setOf(RolloutAssignmentEntry("r1", "siren", "x".repeat(300), "v1", 7L)))
        RolloutStateUpdater(metadata).updateRollouts(state)
        assertEquals(listOf(RolloutAssignmentRecord("r1", "siren", "x".repeat(256), "v1", 7L)), metadata.persistedRollouts)

        metadata.persistedRollouts = null
        RolloutStateUpdater(metadata).updateRollouts(state)
        assertNull(metadata.persistedRollouts)
    }
}
