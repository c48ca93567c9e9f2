// Stand-in for the Facebook SDK's AppEventsLoggerUtility: Graph activity types and the JSON body of an
// activity post.
package com.facebook.appevents.internal

import android.content.Context
import com.facebook.internal.AttributionIdentifiers
import org.json.JSONObject

object AppEventsLoggerUtility {
    enum class GraphAPIActivityType(val eventName: String) { MOBILE_INSTALL_EVENT("MOBILE_APP_INSTALL") }

    /**
     * Leaves out the advertiser, user-data and device-info fields that the SDK's body also
     * carries.
     */
    @JvmStatic
    fun getJSONObjectForGraphAPICall(
        activityType: GraphAPIActivityType,
        attributionIdentifiers: AttributionIdentifiers?,
        anonymousAppDeviceGUID: String?,
        limitEventUsage: Boolean,
        context: Context,
    ): JSONObject = JSONObject()
        .put("event", activityType.eventName)
        .put("anon_id", anonymousAppDeviceGUID)
        .put("attribution", attributionIdentifiers?.attributionId)
        .put("application_tracking_enabled", !limitEventUsage)
        .put("application_package_name", context.packageName)
}
