// Stand-in for the Facebook SDK's AppEvent: one named event.
package com.facebook.appevents;

public final class e_2 {
    public final String name;

    public e_2(String name) {
        this.name = name;
    }
}
