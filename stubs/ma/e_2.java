// Stand-in for Play In-App Review's review service client, built from a Context.
package ma;

import android.content.Context;

public final class e_2 {
    private final Context context;

    public e_2(Context context) {
        this.context = context;
    }
}
