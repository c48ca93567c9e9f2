// Stand-in for an AppLovin SDK internal: the static accessors its lambdas call (see ArgumentHolder).
package com.applovin.impl.sdk;

import com.applovin.impl.ArgumentHolder;

public class w_2 extends ArgumentHolder {
    public static void c(w_2 self, android.adservices.topics.GetTopicsRequest value) {
        keep(self, value);
    }

    public static void e(w_2 self, String value) {
        keep(self, value);
    }

    public static void d(w_2 self, java.util.List value) {
        keep(self, value);
    }
}
