// Stand-in for Crashlytics' UserMetadata: the rollout list, the background worker, and the rollouts last
// persisted.
package com.google.firebase.crashlytics.internal.metadata

import com.google.firebase.crashlytics.internal.common.CrashlyticsBackgroundWorker

class UserMetadata(
    @JvmField val rolloutsState: RolloutAssignmentList,
    @JvmField val backgroundWorker: CrashlyticsBackgroundWorker,
) {
    @JvmField
    var persistedRollouts: List<*>? = null
}
