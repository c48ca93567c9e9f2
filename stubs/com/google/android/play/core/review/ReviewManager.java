// Stand-in for Play In-App Review's ReviewManager. There is no Play Store here, so asking for the
// review flow fails and callers take their failure path.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ReviewManager {
    public ReviewManager(ReviewService service) {
    }

    /** Requests the review flow. */
    public Task<ReviewInfo> requestReviewFlow() {
        return unavailable();
    }

    /** Launches the review flow. */
    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        return unavailable();
    }

    private static <T> Task<T> unavailable() {
        return Tasks.forException(new IllegalStateException("In-app review is unavailable: no Play Store"));
    }
}
