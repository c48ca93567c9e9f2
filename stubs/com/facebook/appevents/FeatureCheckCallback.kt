// Stand-in for the Facebook SDK's feature-check callbacks (kind 6: codeless event logging). Codeless
// logging is not rebuilt, so the answer changes nothing.
package com.facebook.appevents

class FeatureCheckCallback(kind: Int) {
    fun onCompleted(enabled: Boolean) {}
}
