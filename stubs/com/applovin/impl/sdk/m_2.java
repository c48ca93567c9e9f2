// Stand-in for an AppLovin SDK internal: the static accessors its lambdas call. The SDK's work is not
// rebuilt; each accessor hands its argument to the instance, which keeps the last one.
package com.applovin.impl.sdk;

public class m_2 {
    public Object last;

    public static void a(m_2 self, com.applovin.sdk.AppLovinBidTokenCollectionListener value) {
        if (self != null) {
            self.last = value;
        }
    }
}
