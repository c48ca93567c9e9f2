// Stand-in for the Facebook SDK's LoggingBehavior.
package com.facebook;

public enum i0_2 {
    APP_EVENTS
}
