// Stand-in for the Facebook SDK's FeatureManager: a feature (q_2) is on when the server's gatekeepers
// say so; this app cannot reach them, so every feature is off.
package com.facebook.internal

import com.facebook.appevents.n_2

enum class q_2 { CodelessEvents }

object s_2 {
    @JvmStatic
    fun a(callback: n_2, feature: q_2) = callback.a(false)
}
