// Stand-in for the Facebook SDK's AppEventQueue: the pending events, the executor flushes are scheduled
// on, the scheduled flush, the timer's flush and flushing. There is no Graph server to send to, so a
// flush drops the pending events and keeps its reason.
package com.facebook.appevents;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

public final class AppEventQueue {
    public static final AppEventCollection appEventCollection = new AppEventCollection();
    public static final ScheduledExecutorService singleThreadExecutor = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "app-events-flush");
        thread.setDaemon(true);
        return thread;
    });
    public static volatile ScheduledFuture<?> scheduledFuture;
    public static final Runnable flushRunnable = () -> {
        scheduledFuture = null;
        flushAndWait(FlushReason.TIMER);
    };

    public static FlushReason lastFlushReason;

    public static synchronized void flushAndWait(FlushReason reason) {
        appEventCollection.clear();
        lastFlushReason = reason;
    }
}
