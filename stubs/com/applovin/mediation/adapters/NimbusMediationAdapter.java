// Stand-in for an AppLovin SDK internal: the static accessors its lambdas call. The SDK's work is not
// rebuilt; each accessor hands its argument to the instance, which keeps the last one.
package com.applovin.mediation.adapters;

public class NimbusMediationAdapter {
    public static class NimbusAdapterAdViewListener {
        public Object last;

        public static void a(NimbusAdapterAdViewListener self, com.applovin.sdk.AppLovinAd value) {
            if (self != null) {
                self.last = value;
            }
        }
    }
}
