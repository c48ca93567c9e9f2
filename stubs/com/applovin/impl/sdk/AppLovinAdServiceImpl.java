// Stand-in for an AppLovin SDK internal: the static accessors its lambdas call. The SDK's work is not
// rebuilt; each accessor hands its argument to the instance, which keeps the last one.
package com.applovin.impl.sdk;

public class AppLovinAdServiceImpl {
    public Object last;

    public static void c(AppLovinAdServiceImpl self, com.applovin.impl.n9_2 value) {
        if (self != null) {
            self.last = value;
        }
    }
}
