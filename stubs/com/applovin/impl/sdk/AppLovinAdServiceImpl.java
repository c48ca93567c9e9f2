// Stand-in for an AppLovin SDK internal: the static accessors its lambdas call (see ArgumentHolder).
package com.applovin.impl.sdk;

import com.applovin.impl.ArgumentHolder;

public class AppLovinAdServiceImpl extends ArgumentHolder {
    public static void c(AppLovinAdServiceImpl self, com.applovin.impl.n9_2 value) {
        keep(self, value);
    }
}
