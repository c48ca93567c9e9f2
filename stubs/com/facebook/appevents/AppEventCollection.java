// Stand-in for the Facebook SDK's AppEventCollection and SessionEventsState: pending app events, per
// access-token/app-id key.
package com.facebook.appevents;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AppEventCollection {
    public static final class SessionEvents {
        final List<AppEvent> events = new ArrayList<>();

        /**
         * Keeps every event with no cap, while the SDK stops adding events once a session holds
         * 1000.
         */
        public synchronized void addEvent(AppEvent event) {
            events.add(event);
        }
    }

    private final Map<AccessTokenAppIdPair, SessionEvents> byKey = new HashMap<>();

    public synchronized SessionEvents getEventsFor(AccessTokenAppIdPair key) {
        return byKey.computeIfAbsent(key, k -> new SessionEvents());
    }

    public synchronized int getEventCount() {
        int count = 0;
        for (SessionEvents events : byKey.values()) {
            count += events.events.size();
        }
        return count;
    }

    /** Removes every pending event. */
    public synchronized void clear() {
        byKey.clear();
    }
}
