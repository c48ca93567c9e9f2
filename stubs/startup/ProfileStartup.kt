// Stand-in for AndroidX ProfileInstaller's startup pieces: an async main-thread handler, and the task
// that would write the app's baseline profile. No ART profile can be installed here, so it writes none.
package startup

import android.content.Context
import android.os.Handler
import android.os.Looper

object AsyncHandlerFactory {
    @JvmStatic
    fun create(looper: Looper): Handler = Handler.createAsync(looper)
}

class ContextTask(context: Context?, kind: Int) : Runnable {
    override fun run() {}
}
