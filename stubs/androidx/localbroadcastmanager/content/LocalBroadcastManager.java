// Stand-in for AndroidX localbroadcastmanager: LocalBroadcastManager delivers an intent, in this
// process, to each receiver whose filter matches it, on the main looper (one instance per application).
package androidx.localbroadcastmanager.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.util.Pair;
import java.util.ArrayList;
import java.util.List;

public final class LocalBroadcastManager {
    private static LocalBroadcastManager instance;
    private final Context appContext;
    private final Handler handler;
    private final List<Pair<BroadcastReceiver, IntentFilter>> receivers = new ArrayList<>();

    private LocalBroadcastManager(Context appContext) {
        this.appContext = appContext;
        handler = new Handler(appContext.getMainLooper());
    }

    public static synchronized LocalBroadcastManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        // AndroidX keeps the first instance for the whole process; this stub replaces it whenever
        // the application context differs.
        if (instance == null || instance.appContext != app) instance = new LocalBroadcastManager(app);
        return instance;
    }

    public synchronized void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        receivers.add(new Pair<>(receiver, filter));
    }

    public synchronized void unregisterReceiver(BroadcastReceiver receiver) {
        receivers.removeIf(entry -> entry.first == receiver);
    }

    private synchronized boolean isRegistered(BroadcastReceiver receiver) {
        for (Pair<BroadcastReceiver, IntentFilter> entry : receivers) {
            if (entry.first == receiver) return true;
        }
        return false;
    }

    public boolean sendBroadcast(Intent intent) {
        String type = intent.resolveTypeIfNeeded(appContext.getContentResolver());
        List<BroadcastReceiver> targets = new ArrayList<>();
        synchronized (this) {
            for (Pair<BroadcastReceiver, IntentFilter> entry : receivers) {
                if (entry.second.match(intent.getAction(), type, intent.getScheme(), intent.getData(),
                        intent.getCategories(), "LocalBroadcastManager") >= 0) {
                    targets.add(entry.first);
                }
            }
        }
        for (BroadcastReceiver receiver : targets) {
            // AndroidX queues the broadcast and sends one handler message that delivers all
            // pending ones; here each receiver gets its own post.
            handler.post(() -> {
                if (isRegistered(receiver)) receiver.onReceive(appContext, intent);
            });
        }
        return !targets.isEmpty();
    }
}
