// Stand-in for IronSource's event sender. There is no IronSource server here, so events are kept in
// memory, in the order sent.
package com.ironsource.mediationsdk.adunit.events;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class EventSender {
    public static final class Event {
        public final AdEvent event;
        public final Map<String, Object> data;
        public final long timestamp;

        Event(AdEvent event, Map<String, Object> data, long timestamp) {
            this.event = event;
            this.data = data;
            this.timestamp = timestamp;
        }
    }

    public static final List<Event> sent = new ArrayList<>();

    public static synchronized void send(AdEvent event, Map<String, Object> data, long timestamp) {
        sent.add(new Event(event, data, timestamp));
    }
}
