// Stand-in for the handler FactoryLambda kind 5 posts to, and the merged runnable it posts (its body is
// not known, so it does nothing).
package widgets

import android.os.Handler
import android.os.Looper

open class Poster(looper: Looper) : Handler(looper)

class PostRunnable(handler: Poster, kind: Int) : Runnable {
    override fun run() {}
}
