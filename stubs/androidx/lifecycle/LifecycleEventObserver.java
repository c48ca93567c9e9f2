// Stand-in for AndroidX lifecycle-common: LifecycleEventObserver, told of each Lifecycle event.
package androidx.lifecycle;

public interface LifecycleEventObserver {
    void onStateChanged(LifecycleOwner source, Lifecycle.Event event);
}
