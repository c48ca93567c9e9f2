// Stand-in for an AppLovin SDK internal: the static accessors its lambdas call (see ArgumentHolder).
package com.applovin.mediation.adapters;

import com.applovin.impl.ArgumentHolder;

public class AppLovinAdapterAdViewListener extends ArgumentHolder {
    public static void a(AppLovinAdapterAdViewListener self, com.applovin.sdk.AppLovinAd value) {
        keep(self, value);
    }
}
