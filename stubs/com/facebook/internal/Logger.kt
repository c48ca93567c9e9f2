// Stand-in for the Facebook SDK's Logger: writes to the debug log.
package com.facebook.internal

import android.util.Log
import com.facebook.LoggingBehavior

object Logger {
    @JvmStatic
    fun log(behavior: LoggingBehavior, tag: String, message: String) {
        Log.d(tag, "$behavior: $message")
    }
}
