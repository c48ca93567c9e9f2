// Stand-in for an AppLovin SDK internal: the static accessors its lambdas call. The SDK's work is not
// rebuilt; each accessor hands its argument to the instance, which keeps the last one.
package com.applovin.impl.adview;

public class a_2 {
    public Object last;

    public static void q(a_2 self, com.applovin.sdk.AppLovinAd value) {
        if (self != null) {
            self.last = value;
        }
    }

    public static void n(a_2 self, android.webkit.WebView value) {
        if (self != null) {
            self.last = value;
        }
    }

    public static void e(a_2 self, android.view.MotionEvent value) {
        if (self != null) {
            self.last = value;
        }
    }
}
