// Stand-in for Crashlytics' rollout assignment and the list of them it keeps.
package bc

data class RolloutAssignmentRecord(
    val rolloutId: String,
    val parameterKey: String,
    val parameterValue: String,
    val variantId: String,
    val templateVersion: Long,
)

class RolloutAssignmentStore {
    private var assignments: List<RolloutAssignmentRecord> = emptyList()

    /** Replaces the list; tells whether it changed. */
    @Synchronized
    fun update(records: List<RolloutAssignmentRecord>): Boolean {
        if (records == assignments) return false
        assignments = records.toList()
        return true
    }

    @Synchronized
    fun currentList(): List<RolloutAssignmentRecord> = assignments
}
