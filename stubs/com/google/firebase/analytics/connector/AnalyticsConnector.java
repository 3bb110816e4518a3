// Stand-in for the analytics connector (compile-only).
package com.google.firebase.analytics.connector;

public interface AnalyticsConnector {
}
