// Stand-in for IronSource's ad-unit event reporter base: sends each event, stamped now, and builds an
// event's data map from its first entry.
package com.ironsource.mediationsdk.adunit.events;

import java.util.HashMap;
import java.util.Map;

public class BaseEventReporter {
    public BaseEventReporter(AdEventContext adEventContext) {
    }

    protected static HashMap<String, Object> hashMapOf(String key, Object value) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    @SuppressWarnings("unchecked")
    protected void reportEvent(AdEvent event, Map data) {
        EventSender.send(event, data, System.currentTimeMillis());
    }
}
