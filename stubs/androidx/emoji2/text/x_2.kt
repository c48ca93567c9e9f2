// Stand-in for Firebase Remote Config's fetch settings and their builder (one class here, as in the
// shrunk app): the minimum interval between two fetches.
package androidx.emoji2.text

class x_2() {
    @JvmField
    var minimumFetchIntervalInSeconds: Long = 0

    /** Builds the settings from a builder. */
    constructor(builder: x_2) : this() {
        minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds
    }

    fun a(seconds: Long): x_2 {
        minimumFetchIntervalInSeconds = seconds
        return this
    }
}
