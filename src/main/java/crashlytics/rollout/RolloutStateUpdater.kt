package crashlytics.rollout

import android.util.Log
import com.google.firebase.crashlytics.internal.metadata.CallbackTask
import com.google.firebase.crashlytics.internal.metadata.RolloutAssignment
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState

class RolloutStateUpdater(val userMetadata: UserMetadata) {

  /**
   * Stores the given rollout assignments in the user metadata and, when they changed, hands the
   * updated list to the background worker to be persisted.
   */
    fun updateRollouts(rolloutsState: RolloutsState) {
        val records = rolloutsState.rolloutAssignments.map { assignment ->
            // Parameter values are cut to 256 characters.
            val value = if (assignment.parameterValue.length > 256) assignment.parameterValue.substring(0, 256) else assignment.parameterValue
            RolloutAssignment(
                assignment.rolloutId,
                assignment.parameterKey,
                value,
                assignment.variantId,
                assignment.templateVersion
            )
        }
        // One lock covers the update and the snapshot, so the submitted list matches the change
        // just made.
        synchronized(userMetadata.rolloutsState) {
            // Nothing is submitted when update reports no change.
            if (userMetadata.rolloutsState.updateRolloutAssignmentList(records)) {
                val current = userMetadata.rolloutsState.getRolloutAssignmentList()
                userMetadata.backgroundWorker.submit(CallbackTask(3, userMetadata, current))
            }
        }
        // The debug line is written only when that logging level is enabled for the tag.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Updated Crashlytics Rollout State", null)
        }
    }
}
