// Stand-in for Firebase Remote Config interop's RolloutsState and RolloutAssignment.
package id

class RolloutAssignmentEntry(
    val rolloutId: String,
    val parameterKey: String,
    val parameterValue: String,
    val variantId: String,
    val templateVersion: Long,
)

class RolloutsState(val rolloutAssignments: Set<RolloutAssignmentEntry>)
