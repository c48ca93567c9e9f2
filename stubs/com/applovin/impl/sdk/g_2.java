// Stand-in for an AppLovin SDK internal: the static accessors its lambdas call. The SDK's work is not
// rebuilt; each accessor hands its argument to the instance, which keeps the last one.
package com.applovin.impl.sdk;

public class g_2 {
    public Object last;

    public static void a(g_2 self, android.view.View value) {
        if (self != null) {
            self.last = value;
        }
    }
}
