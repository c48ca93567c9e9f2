// Stand-in for Play In-App Review's ReviewManager. There is no Play Store here, so asking for the
// review flow fails and callers take their failure path.
package w6;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import ma.a_2;
import ma.e_2;

public final class m_2 {
    public m_2(e_2 service) {
    }

    /** Requests the review flow. */
    public Task<a_2> q() {
        return unavailable();
    }

    /** Launches the review flow. */
    public Task<Void> j(Activity activity, a_2 reviewInfo) {
        return unavailable();
    }

    private static <T> Task<T> unavailable() {
        return Tasks.forException(new IllegalStateException("In-app review is unavailable: no Play Store"));
    }
}
