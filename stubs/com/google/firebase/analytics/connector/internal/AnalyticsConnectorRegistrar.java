// Stand-in for Firebase's AnalyticsConnectorRegistrar: its factory hands out the one analytics connector.
// Firebase Analytics is not present here, so the connector passes nothing on.
package com.google.firebase.analytics.connector.internal;

import androidx.appcompat.widget.n4_2;

public class AnalyticsConnectorRegistrar {
    public static final class AnalyticsConnector {
        private AnalyticsConnector() {
        }
    }

    private static final AnalyticsConnector CONNECTOR = new AnalyticsConnector();

    public static Object _lambda$getComponents$0(n4_2 container) {
        return CONNECTOR;
    }
}
