// Stand-in for an AppLovin SDK internal: the static accessors its lambdas call (see ArgumentHolder).
package com.applovin.impl.sdk;

import com.applovin.impl.ArgumentHolder;

public class g_2 extends ArgumentHolder {
    public static void a(g_2 self, android.view.View value) {
        keep(self, value);
    }
}
