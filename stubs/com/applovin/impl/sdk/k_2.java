// Stand-in for an AppLovin SDK internal: the static accessors its lambdas call (see ArgumentHolder).
package com.applovin.impl.sdk;

import com.applovin.impl.ArgumentHolder;

public class k_2 extends ArgumentHolder {
    public static void l(k_2 self, com.applovin.sdk.AppLovinSdkInitializationConfiguration value) {
        keep(self, value);
    }
}
