package constants

object Constants {
    /** Minimum interval between two remote config fetches, in seconds. */
    const val MIN_FETCH_INTERVAL_SECONDS: Long = 3600
}
