// Stand-in for two merged Firebase pieces: a ComponentContainer (components looked up by their qualified
// type) and Crashlytics' UserMetadata (rollout store f, background worker b, the rollouts last persisted).
package androidx.appcompat.widget;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import ub.u_2;

public class n4_2 {
    private final Map<u_2<?>, Object> components;
    public Object f;
    public Object b;
    public List<?> persistedRollouts;

    public n4_2(Map<u_2<?>, Object> components) {
        this.components = components;
    }

    public n4_2(Object rolloutStore, Object backgroundWorker) {
        this.components = Collections.emptyMap();
        this.f = rolloutStore;
        this.b = backgroundWorker;
    }

    @SuppressWarnings("unchecked")
    public <T> T b(u_2<T> qualified) {
        Object component = components.get(qualified);
        if (component == null) {
            throw new IllegalArgumentException("No component registered for " + qualified);
        }
        return (T) component;
    }
}
