// Stand-in for an AppLovin SDK internal: the static accessors its lambdas call (see ArgumentHolder).
package com.applovin.impl.adview;

import com.applovin.impl.ArgumentHolder;

public class a_2 extends ArgumentHolder {
    public static void q(a_2 self, com.applovin.sdk.AppLovinAd value) {
        keep(self, value);
    }

    public static void n(a_2 self, android.webkit.WebView value) {
        keep(self, value);
    }

    public static void e(a_2 self, android.view.MotionEvent value) {
        keep(self, value);
    }
}
