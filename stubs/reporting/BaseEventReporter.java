// Stand-in for IronSource's ad-unit event reporter base: sends each event, stamped now.
package reporting;

import com.ironsource.mediationsdk.adunit.events.AdEvent;
import com.ironsource.mediationsdk.adunit.events.AdEventContext;
import com.ironsource.mediationsdk.adunit.events.EventSender;

import java.util.Map;

public class BaseEventReporter {
    public BaseEventReporter(AdEventContext adEventContext) {
    }

    @SuppressWarnings("unchecked")
    protected void reportEvent(AdEvent event, Map data) {
        EventSender.send(event, data, System.currentTimeMillis());
    }
}
