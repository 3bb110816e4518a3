// Stand-in for the analytics connector implementation (compile-only): logEvent(origin, name, params) logs an event.
package com.google.firebase.analytics.connector;

import android.os.Bundle;

public class AnalyticsConnectorImpl implements AnalyticsConnector {
    public void logEvent(String origin, String name, Bundle params) {
    }
}
