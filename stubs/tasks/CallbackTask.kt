// Stand-in for Firebase Remote Config's "apply the fetch settings" task, run through Tasks.call.
package tasks

import androidx.emoji2.text.x_2
import remote.RemoteConfig
import java.util.concurrent.Callable

class CallbackTask(private val kind: Int, private val target: Any, private val payload: Any) : Callable<Void?> {
    override fun call(): Void? {
        // kind 5: hand the settings to the remote config
        (target as RemoteConfig).setConfigSettings(payload as x_2)
        return null
    }
}
