// Stand-in for the ProfileInstaller task that would write the app's baseline profile. No ART profile can
// be installed here, so it writes none.
package androidx.profileinstaller

import android.content.Context

class ContextTask(context: Context?, kind: Int) : Runnable {
    override fun run() {}
}
