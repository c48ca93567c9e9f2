// Stand-in for the Facebook SDK's FacebookSdk: the SDK instance, the limit-event-usage setting and the
// SDK's background executor.
package com.facebook;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class FacebookSdk {
    public static final FacebookSdk INSTANCE = new FacebookSdk();
    private static Executor executor;

    public static boolean getLimitEventAndDataUsage(Context context) {
        return context.getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
                .getBoolean("limitEventUsage", false);
    }

    /**
     * All tasks run in order on one daemon thread here, while the SDK hands out Android's shared
     * AsyncTask thread pool.
     */
    public static synchronized Executor getExecutor() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor(task -> {
                Thread thread = new Thread(task, "sdk-executor");
                thread.setDaemon(true);
                return thread;
            });
        }
        return executor;
    }
}
