// Stand-in for Crashlytics' merged background tasks; kind 3 persists the rollouts into the user metadata.
package com.google.firebase.crashlytics.internal.metadata

import java.util.concurrent.Callable

class CallbackTask(private val kind: Int, private val owner: UserMetadata, private val data: List<*>) : Callable<Any?> {
    override fun call(): Any? {
        if (kind == 3) owner.persistedRollouts = data
        return null
    }
}
