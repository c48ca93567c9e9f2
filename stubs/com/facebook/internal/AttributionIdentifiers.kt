// Stand-in for the Facebook SDK's attribution ids. The ids come from the Facebook app, which is not
// installed here, so there is none.
package com.facebook.internal

import android.content.Context

class AttributionIdentifiers(val attributionId: String?) {
    companion object {
        @JvmStatic
        fun getAttributionIdentifiers(context: Context) = AttributionIdentifiers(null)
    }
}
