package constants

object Constants {
    /** Minimum interval between two remote config fetches, in seconds. */
    const val index: Long = 3600
}
