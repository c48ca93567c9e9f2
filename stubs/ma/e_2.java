// Stand-in for Play In-App Review's review service client, built from a Context (there is no service
// to bind to here).
package ma;

import android.content.Context;

public final class e_2 {
    public e_2(Context context) {
    }
}
