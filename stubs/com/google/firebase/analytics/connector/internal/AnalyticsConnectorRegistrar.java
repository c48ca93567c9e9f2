// Stand-in for Firebase's AnalyticsConnectorRegistrar: its component factory hands out the one analytics
// connector. Firebase Analytics is not present here, so the connector passes nothing on.
package com.google.firebase.analytics.connector.internal;

import com.google.firebase.components.ComponentContainer;

public class AnalyticsConnectorRegistrar {
    public static final class AnalyticsConnector {
        private AnalyticsConnector() {
        }
    }

    private static final AnalyticsConnector CONNECTOR = new AnalyticsConnector();

    public static Object createAnalyticsConnector(ComponentContainer container) {
        return CONNECTOR;
    }
}
