// Stand-in for the Facebook SDK's FeatureManager: a feature is on when the server's gatekeepers say so;
// this app cannot reach them, so every feature is off.
package com.facebook.internal

import com.facebook.appevents.FeatureCheckCallback

object FeatureManager {
    enum class Feature { CodelessEvents }

    @JvmStatic
    fun checkFeature(callback: FeatureCheckCallback, feature: Feature) = callback.onCompleted(false)
}
