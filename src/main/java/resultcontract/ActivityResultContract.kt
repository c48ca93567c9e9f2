package resultcontract

import android.content.Intent
import androidx.activity.ComponentActivity
import x2.f_2

abstract class ActivityResultContract<I, O> {

    abstract fun createIntent(context: ComponentActivity, input: I): Intent

    /**
     * Default null means no answer is available without launching createIntent.
     */
    open fun getSynchronousResult(context: ComponentActivity, input: I): f_2? = null

    abstract fun parseResult(resultCode: Int, intent: Intent?): O


}
