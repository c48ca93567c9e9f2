// Stand-in for the Facebook SDK's AppEventsLogger settings: the flush behaviour (AUTO unless set).
package com.facebook.appevents;

public final class l_2 {
    public static final l_2 b = new l_2();

    private k_2 flushBehavior = k_2.AUTO;

    public k_2 getFlushBehavior() {
        return flushBehavior;
    }

    public void setFlushBehavior(k_2 behavior) {
        flushBehavior = behavior;
    }
}
