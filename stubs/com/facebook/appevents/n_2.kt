// Stand-in for the Facebook SDK's feature-check callbacks; kind 6 switches codeless event logging.
package com.facebook.appevents

class n_2(private val kind: Int) {
    fun a(enabled: Boolean) {
        if (kind == 6) codelessEnabled = enabled
    }

    companion object {
        @JvmField
        var codelessEnabled = false
    }
}
