package crashlytics.rollout

import android.util.Log
import androidx.appcompat.widget.n4_2
import bc.RolloutAssignmentRecord
import bc.RolloutAssignmentStore
import c3.CallbackTask
import id.RolloutAssignmentEntry
import id.RolloutsState
import u2.TaskExecutor

class RolloutStateUpdater(val userMetadata: n4_2) {

  /**
   * Stores the given rollout assignments in the user metadata and, when they changed, hands the
   * updated list to the background worker to be persisted.
   */
    fun updateRollouts(rolloutsState: RolloutsState) {
        // Each entry is cast, so an entry of any other type throws ClassCastException.
        val records = rolloutsState.rolloutAssignments.map {
            val assignment = it as RolloutAssignmentEntry
            // Parameter values are cut to 256 characters.
            val value = if (assignment.parameterValue.length > 256) assignment.parameterValue.substring(0, 256) else assignment.parameterValue
            RolloutAssignmentRecord(
                assignment.rolloutId,
                assignment.parameterKey,
                value,
                assignment.variantId,
                assignment.templateVersion
            )
        }
        // One lock covers the update and the snapshot, so the submitted list matches the change
        // just made.
        synchronized(userMetadata.f as RolloutAssignmentStore) {
            // Nothing is submitted when update reports no change.
            if ((userMetadata.f as RolloutAssignmentStore).update(records)) {
                val current = (userMetadata.f as RolloutAssignmentStore).currentList()
                (userMetadata.b as TaskExecutor).submit(CallbackTask(3, userMetadata, current))
            }
        }
        // The debug line is written only when that logging level is enabled for the tag.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Updated Crashlytics Rollout State", null)
        }
    }
}
