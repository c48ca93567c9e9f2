// Stand-in for Firebase Remote Config's "apply the fetch settings" task, run through Tasks.call.
package com.google.firebase.remoteconfig

import java.util.concurrent.Callable

/** Kind 5 (the only one built) hands the settings (payload) to the remote config (target). */
class CallbackTask(kind: Int, private val target: Any, private val payload: Any) : Callable<Void?> {
    override fun call(): Void? {
        (target as RemoteConfig).setConfigSettings(payload as FirebaseRemoteConfigSettings)
        return null
    }
}
