// Stand-in for Firebase Remote Config: there is no server. Values come from an in-memory map that
// starts empty (booleans false, longs 0), and a fetch completes successfully at once.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public final class RemoteConfig {
    private static RemoteConfig instance;
    private final Map<String, Object> values = new HashMap<>();
    private final Executor executor = Runnable::run;
    private Object configSettings;

    private RemoteConfig() {
    }

    public static synchronized RemoteConfig getInstance() {
        if (instance == null) instance = new RemoteConfig();
        return instance;
    }

    public Executor getExecutor() {
        return executor;
    }

    /** Keeps the fetch settings. */
    public synchronized void setConfigSettings(Object settings) {
        configSettings = settings;
    }

    /** Sets the in-app defaults; there are none. */
    public void prepare() {
    }

    /** Nothing new is fetched, so nothing is activated (false), but the fetch succeeds. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    public synchronized boolean getBoolean(String key) {
        Object value = values.get(key);
        return value instanceof Boolean && (Boolean) value;
    }

    public synchronized long getLong(String key) {
        Object value = values.get(key);
        return value instanceof Number ? ((Number) value).longValue() : 0L;
    }
}
