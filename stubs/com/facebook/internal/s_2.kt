// Stand-in for the Facebook SDK's FeatureManager: features (q_2) are switched on or off here instead of by
// the server's gatekeepers, which this app cannot reach; all start off.
package com.facebook.internal

import com.facebook.appevents.n_2

enum class q_2 { CodelessEvents }

object s_2 {
    @JvmField
    val enabled: MutableSet<q_2> = HashSet()

    @JvmStatic
    fun a(callback: n_2, feature: q_2) = callback.a(feature in enabled)
}
