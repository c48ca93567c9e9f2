// Stand-in for the Facebook SDK's Graph activity types and the JSON body of an activity post.
package params

import android.content.Context
import org.json.JSONObject
import sdkutil.AttributionIdentifiers

enum class EventType(val eventName: String) { MOBILE_INSTALL_EVENT("MOBILE_APP_INSTALL") }

object EventParams {
    @JvmStatic
    fun build(
        type: EventType,
        attributionIdentifiers: AttributionIdentifiers?,
        anonymousAppDeviceId: String?,
        limitEventUsage: Boolean,
        context: Context,
    ): JSONObject = JSONObject()
        .put("event", type.eventName)
        .put("anon_id", anonymousAppDeviceId)
        .put("attribution", attributionIdentifiers?.attributionId)
        .put("application_tracking_enabled", !limitEventUsage)
        .put("application_package_name", context.packageName)
}
