package app.rating

/** What the rating dialog's buttons ask of its owner. */
interface RatingCallback {
    /** Rate with 5 stars: the store review. */
    fun requestReview()

    /** Rate with 1 to 4 stars. */
    fun onFeedback()

    fun onLater()
}
