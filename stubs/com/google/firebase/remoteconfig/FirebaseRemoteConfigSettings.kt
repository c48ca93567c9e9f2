// Stand-in for Firebase Remote Config's fetch settings and their builder: the minimum interval
// between two fetches.
package com.google.firebase.remoteconfig

/** Builds the settings from a builder. */
class FirebaseRemoteConfigSettings(builder: Builder) {
    @JvmField
    val minimumFetchIntervalInSeconds: Long = builder.minimumFetchIntervalInSeconds

    class Builder {
        @JvmField
        var minimumFetchIntervalInSeconds: Long = 0

        fun setMinimumFetchIntervalInSeconds(seconds: Long): Builder {
            minimumFetchIntervalInSeconds = seconds
            return this
        }
    }
}
