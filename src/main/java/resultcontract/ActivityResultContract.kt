/*
 * Describes a launchable request: build its Intent, optionally answer without launching, and map
 * the reply to O.
 */
package resultcontract

import android.content.Intent
import androidx.activity.ComponentActivity

abstract class ActivityResultContract<I, O> {

    abstract fun createIntent(context: ComponentActivity, input: I): Intent

    open fun getSynchronousResult(context: ComponentActivity, input: I): SynchronousResult? = null

    abstract fun parseResult(resultCode: Int, intent: Intent?): O


}
