// Stand-in for the Facebook SDK's AppEventQueue: the pending events (a), the executor flushes are
// scheduled on (b), the scheduled flush (c), the timer's flush (field d) and flushing (method d). There
// is no Graph server to send to, so a flush drops the pending events and keeps its reason.
package com.facebook.appevents;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

public final class i_2 {
    public static final AppEventCollection a = new AppEventCollection();
    public static final ScheduledExecutorService b = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "app-events-flush");
        thread.setDaemon(true);
        return thread;
    });
    public static volatile ScheduledFuture<?> c;
    public static final Runnable d = () -> {
        c = null;
        d(q_2.TIMER);
    };

    public static q_2 lastFlushReason;

    public static synchronized void d(q_2 reason) {
        a.clear();
        lastFlushReason = reason;
    }
}
