// Stand-in for Crashlytics' rollout assignment and the list of them it keeps.
package com.google.firebase.crashlytics.internal.metadata

data class RolloutAssignment(
    val rolloutId: String,
    val parameterKey: String,
    val parameterValue: String,
    val variantId: String,
    val templateVersion: Long,
)

class RolloutAssignmentList {
    private var assignments: List<RolloutAssignment> = emptyList()

    /** Replaces the list; tells whether it changed. */
    @Synchronized
    fun updateRolloutAssignmentList(records: List<RolloutAssignment>): Boolean {
        if (records == assignments) return false
        assignments = records.toList()
        return true
    }

    @Synchronized
    fun getRolloutAssignmentList(): List<RolloutAssignment> = assignments
}
