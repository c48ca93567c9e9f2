// Stand-in for AndroidX lifecycle-common: LifecycleOwner, a class that has a Lifecycle.
package androidx.lifecycle;

public interface LifecycleOwner {
    Lifecycle getLifecycle();
}
