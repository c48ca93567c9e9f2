// Stand-in for an AppLovin SDK internal: the static accessors its lambdas call. The SDK's work is not
// rebuilt; each accessor hands its argument to the instance, which keeps the last one.
package com.applovin.impl.sdk;

public class j_2 {
    public Object last;

    public static void c(j_2 self, String value) {
        if (self != null) {
            self.last = value;
        }
    }

    public static void d(j_2 self, android.app.Activity value) {
        if (self != null) {
            self.last = value;
        }
    }
}
