package helpers

/** The splash's ad helper, made once when the splash takes the path that shows an interstitial. */
class AdHelper {
    companion object {
        @JvmField
        var instance: AdHelper? = null
    }
}
