// Stand-in for an AppLovin SDK internal: the static accessors its lambdas call (see ArgumentHolder).
package com.applovin.impl.sdk.nativeAd;

import com.applovin.impl.ArgumentHolder;

public class b_2 extends ArgumentHolder {
    public static void e(b_2 self, com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl value) {
        keep(self, value);
    }
}
