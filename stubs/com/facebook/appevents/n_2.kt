// Stand-in for the Facebook SDK's feature-check callbacks (kind 6: codeless event logging). Codeless
// logging is not rebuilt, so the answer changes nothing.
package com.facebook.appevents

class n_2(kind: Int) {
    fun a(enabled: Boolean) {}
}
