// Stand-in for an AppLovin SDK internal: the static accessors its lambdas call. The SDK's work is not
// rebuilt; each accessor hands its argument to the instance, which keeps the last one.
package com.applovin.impl.sdk;

public class q_2 {
    public Object last;

    public static void a(q_2 self, Long value) {
        if (self != null) {
            self.last = value;
        }
    }
}
