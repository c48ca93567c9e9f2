// Stand-in for the Facebook SDK's attribution ids and logger. The ids come from the Facebook app, which
// is not installed here, so there is none.
package sdkutil

import android.content.Context
import android.util.Log
import com.facebook.i0_2

class AttributionIdentifiers(val attributionId: String?)

object SdkUtil {
    @JvmStatic
    fun getAttributionIdentifiers(context: Context) = AttributionIdentifiers(null)

    @JvmStatic
    fun log(behavior: i0_2, tag: String, message: String) {
        Log.d(tag, "$behavior: $message")
    }
}
