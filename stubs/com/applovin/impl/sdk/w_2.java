// Stand-in for an AppLovin SDK internal: the static accessors its lambdas call. The SDK's work is not
// rebuilt; each accessor hands its argument to the instance, which keeps the last one.
package com.applovin.impl.sdk;

public class w_2 {
    public Object last;

    public static void c(w_2 self, android.adservices.topics.GetTopicsRequest value) {
        if (self != null) {
            self.last = value;
        }
    }

    public static void e(w_2 self, String value) {
        if (self != null) {
            self.last = value;
        }
    }

    public static void d(w_2 self, java.util.List value) {
        if (self != null) {
            self.last = value;
        }
    }
}
