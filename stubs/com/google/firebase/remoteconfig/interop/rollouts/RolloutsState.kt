// Stand-in for Firebase Remote Config interop's RolloutsState and RolloutAssignment.
package com.google.firebase.remoteconfig.interop.rollouts

class RolloutAssignment(
    val rolloutId: String,
    val parameterKey: String,
    val parameterValue: String,
    val variantId: String,
    val templateVersion: Long,
)

class RolloutsState(val rolloutAssignments: Set<RolloutAssignment>)
