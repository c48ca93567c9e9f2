/*
 * Checks that RolloutStateUpdater turns remote-config rollout assignments into Crashlytics ones,
 * cutting the 300-character third value to 256, and persists them in UserMetadata only when they
 * change.
 */
package crashlytics.rollout

import com.google.firebase.crashlytics.internal.common.CrashlyticsBackgroundWorker
import com.google.firebase.crashlytics.internal.metadata.RolloutAssignment
import com.google.firebase.crashlytics.internal.metadata.RolloutAssignmentList
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RolloutStateUpdaterTest {
    @Test
    fun changedRolloutsAreTrimmedAndPersisted() {
        // With Runnable::run, the background worker runs each task on the calling thread, so
        // persisted rollouts can be read right after the update.
        val metadata = UserMetadata(RolloutAssignmentList(), CrashlyticsBackgroundWorker(Runnable::run))
        val state = RolloutsState(setOf(
            com.google.firebase.remoteconfig.interop.rollouts.RolloutAssignment("r1", "siren", "x".repeat(300), "v1", 7L)))
        RolloutStateUpdater(metadata).updateRollouts(state)
        assertEquals(listOf(RolloutAssignment("r1", "siren", "x".repeat(256), "v1", 7L)), metadata.persistedRollouts)

        // Clearing the field and applying the same state again shows that an unchanged set is not
        // written a second time.
        metadata.persistedRollouts = null
        RolloutStateUpdater(metadata).updateRollouts(state)
        assertNull(metadata.persistedRollouts)
    }
}
