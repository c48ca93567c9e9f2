// Stand-in for Play In-App Review's review service client, built from a Context (there is no service
// to bind to here).
package com.google.android.play.core.review;

import android.content.Context;

public final class ReviewService {
    public ReviewService(Context context) {
    }
}
