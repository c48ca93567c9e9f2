// Stand-in for Play In-App Review's ReviewInfo: the handle of a granted review flow. There is no
// store here, so none is ever granted.
package com.google.android.play.core.review;

public final class ReviewInfo {
    private ReviewInfo() {
    }
}
