// Stand-in for AndroidX lifecycle-service: LifecycleService, a Service that is a LifecycleOwner
// (created in onCreate, started on bind or start, destroyed in onDestroy).
package androidx.lifecycle;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Observers get each event synchronously here, whereas AndroidX LifecycleService posts each event
 * to the front of the main-thread queue.
 */
public class LifecycleService extends Service implements LifecycleOwner {
    private final Lifecycle lifecycle = new Lifecycle(this);

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public IBinder onBind(Intent intent) {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }
}
