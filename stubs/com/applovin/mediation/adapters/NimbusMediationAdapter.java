// Stand-in for an AppLovin SDK internal: the static accessors its lambdas call (see ArgumentHolder).
package com.applovin.mediation.adapters;

import com.applovin.impl.ArgumentHolder;

public class NimbusMediationAdapter {
    public static class NimbusAdapterAdViewListener extends ArgumentHolder {
        public static void a(NimbusAdapterAdViewListener self, com.applovin.sdk.AppLovinAd value) {
            keep(self, value);
        }
    }
}
