// Stand-in for the Facebook SDK's AppEventsLogger: the flush behaviour, AUTO (nothing here sets another),
// and the app's anonymous device id, made once and kept in the SDK's preferences.
package com.facebook.appevents;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class AppEventsLogger {
    public enum FlushBehavior {
        AUTO, EXPLICIT_ONLY
    }

    public static FlushBehavior getFlushBehavior() {
        return FlushBehavior.AUTO;
    }

    public static String getAnonymousAppDeviceGUID(Context context) {
        SharedPreferences prefs =
                context.getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE);
        String id = prefs.getString("anonymousAppDeviceGUID", null);
        if (id == null) {
            id = "XZ" + UUID.randomUUID();
            prefs.edit().putString("anonymousAppDeviceGUID", id).apply();
        }
        return id;
    }
}
