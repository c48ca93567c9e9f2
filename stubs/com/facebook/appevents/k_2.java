// Stand-in for the Facebook SDK's AppEventsLogger.FlushBehavior.
package com.facebook.appevents;

public enum k_2 {
    AUTO, EXPLICIT_ONLY
}
