// Stand-in for an AppLovin SDK internal: the static accessors its lambdas call (see ArgumentHolder).
package com.applovin.impl.sdk;

import com.applovin.impl.ArgumentHolder;

public class q_2 extends ArgumentHolder {
    public static void a(q_2 self, Long value) {
        keep(self, value);
    }
}
