// Stand-in for an AppLovin SDK internal: the static accessors its lambdas call (see ArgumentHolder).
package com.applovin.impl.sdk;

import com.applovin.impl.ArgumentHolder;

public class j_2 extends ArgumentHolder {
    public static void c(j_2 self, String value) {
        keep(self, value);
    }

    public static void d(j_2 self, android.app.Activity value) {
        keep(self, value);
    }
}
