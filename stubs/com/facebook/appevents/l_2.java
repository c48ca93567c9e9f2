// Stand-in for the Facebook SDK's AppEventsLogger settings: the flush behaviour, AUTO (nothing here sets
// another).
package com.facebook.appevents;

public final class l_2 {
    public static final l_2 b = new l_2();

    public k_2 getFlushBehavior() {
        return k_2.AUTO;
    }
}
