// Stand-in for the Facebook SDK's FlushReason.
package com.facebook.appevents;

public enum q_2 {
    EXPLICIT, TIMER, EVENT_THRESHOLD
}
