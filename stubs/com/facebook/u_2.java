// Stand-in for the Facebook SDK's FacebookSdk: the SDK instance (a), the limit-event-usage setting (f)
// and the SDK's background executor (c).
package com.facebook;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class u_2 {
    public static final u_2 a = new u_2();
    private static Executor executor;

    public static boolean f(Context context) {
        return context.getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
                .getBoolean("limitEventUsage", false);
    }

    public static synchronized Executor c() {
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
