// Stand-in for the Facebook SDK's app device id and Graph post requests. There is no Graph server
// here: a post request is kept in PostRequest.sent and answered without error.
package events

import android.content.Context
import com.facebook.g0_2
import java.util.UUID
import org.json.JSONObject

class PostRequest(val graphPath: String, val body: JSONObject?) {
    /** Sends the request and waits for the response. */
    fun c(): g0_2 {
        synchronized(sent) { sent.add(this) }
        return g0_2(null)
    }

    companion object {
        @JvmField
        val sent = mutableListOf<PostRequest>()
    }
}

object EventCompanion {
    /** The app's anonymous device id, made once and kept in the SDK's preferences. */
    @JvmStatic
    fun getAppDeviceId(context: Context): String? {
        val prefs = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
        return prefs.getString("anonymousAppDeviceGUID", null)
            ?: ("XZ" + UUID.randomUUID()).also { prefs.edit().putString("anonymousAppDeviceGUID", it).apply() }
    }

    @JvmStatic
    fun newPostRequest(accessToken: Any?, graphPath: String, body: JSONObject?, callback: Any?) = PostRequest(graphPath, body)
}
